package com.lantelio.java2com;

import static com.lantelio.java2com.MainDialogTest.COUNTER;
import static com.lantelio.java2com.MainDialogTest.GREETER;
import static com.lantelio.java2com.MainDialogTest.edt;
import static com.lantelio.java2com.MainDialogTest.find;
import static com.lantelio.java2com.MainDialogTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.FileDialog;
import java.awt.GraphicsEnvironment;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

public class ClassicMainDialogTest
{
	@Before
	public void display()
	{
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	@After
	public void closeWindows() throws Exception
	{
		new MainDialogTest().closeWindows();
	}

	static ActionEvent click(Object source)
	{
		return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "");
	}

	/** Loads a settings file into a new classic window. */
	static ClassicMainDialog load(File settings) throws Exception
	{
		ClassicMainDialog[] w = new ClassicMainDialog[1];
		edt(() -> {
			w[0] = new ClassicMainDialog();
			w[0].settingsDirectory = settings.getParent();
			w[0].settingsFileName = settings.getName();
			w[0].loadSettings(false);
		});
		return w[0];
	}

	/** Picks f in the file dialog that the click opens. */
	static void chooseFile(Runnable click, File f) throws Exception
	{
		FileDialog dialog = open(click, FileDialog.class);
		edt(() -> {
			dialog.setDirectory(f.getParent());
			dialog.setFile(f.getName());
			dialog.setVisible(false);
		});
	}

	@Test
	public void classicWindowEditsTheListRenamesGeneratesSavesAndLoadsBack() throws Exception
	{
		File dir = Files.createTempDirectory("java2com").toFile(), out = new File(dir, "out"), saved = new File(dir, "s.xml");
		out.mkdir();
		ClassicMainDialog c = load(new File(dir, "none"));
		ClassListEditorDialog list = open(() -> c.actionPerformed(click(c.browseClassesButton)), ClassListEditorDialog.class);
		edt(() -> {
			for (String name : new String[] { GREETER, COUNTER })
			{
				list.newName.setText(name);
				list.actionPerformed(click(list.addButton));
			}
			list.actionPerformed(click(list.okButton));
			c.idlFileNameField.setText("TestLib");
			c.outputDirectoryField.setText(out.getPath());
		});
		assertEquals(GREETER + "," + COUNTER, c.classNameField.getText());

		NameEditorDialog names = open(() -> c.actionPerformed(click(c.namesButton)), NameEditorDialog.class);
		List<Choice> choices = find(names, Choice.class);
		TextField comName = find(names, TextField.class).get(1);
		List<Button> buttons = find(names, Button.class);
		edt(() -> {
			choices.get(0).select("com.lantelio.java2com.MainTest$Counter");
			names.itemStateChanged(new ItemEvent(choices.get(0), ItemEvent.ITEM_STATE_CHANGED, "", ItemEvent.SELECTED));
			comName.setText("Tally");
			names.actionPerformed(click(buttons.get(0)));
			choices.get(1).select("count");
			comName.setText("total");
			names.actionPerformed(click(buttons.get(1)));
			names.actionPerformed(click(buttons.get(3)));
		});
		assertEquals("Tally", c.typeMappings.get("class " + COUNTER));
		assertEquals("total", c.typeMappings.get("public int " + COUNTER + ".count"));

		edt(() -> c.actionPerformed(click(c.generateButton)));
		String tlb = MainTest.read(new File(out, "TestLib"));
		assertTrue(tlb, tlb.contains("Tally") && tlb.contains("total") && tlb.contains("greet"));

		chooseFile(() -> c.actionPerformed(click(c.saveSettingsButton)), saved);
		ClassicMainDialog back = load(new File(dir, "none"));
		chooseFile(() -> back.actionPerformed(click(back.loadSettingsButton)), saved);
		assertEquals(c.classNameField.getText(), back.classNameField.getText());
		assertEquals("TestLib", back.idlFileNameField.getText());
		assertEquals(c.typeMappings, back.typeMappings);
		MainDialog[] w = new MainDialog[1];
		edt(() -> {
			w[0] = new MainDialog();
			w[0].settingsDir = dir.getPath();
			w[0].settingsFileName = saved.getName();
			w[0].loadSettings(false);
		});
		assertEquals(c.typeMappings, w[0].nameOverrides);
		assertEquals("TestLib", w[0].typeLibNameField.getText());
		for (File f : out.listFiles())
			f.delete();
		MainTest.run("com.lantelio.java2com.Main", saved.getPath());
		assertEquals(tlb, MainTest.read(new File(out, "TestLib")));
	}
}
