package com.lantelio.java2com;

import static com.lantelio.java2com.MainDialogTest.COUNTER;
import static com.lantelio.java2com.MainDialogTest.GREETER;
import static com.lantelio.java2com.MainDialogTest.edt;
import static com.lantelio.java2com.MainDialogTest.find;
import static com.lantelio.java2com.MainDialogTest.open;
import static com.lantelio.java2com.MainDialogTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
		// Skipped, not failed, when no display is present.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	@After
	public void closeWindows() throws Exception
	{
		new MainDialogTest().closeWindows();
	}

	/** Presses an enabled button: its action goes to the listeners that the window gave it. */
	static void press(Button button)
	{
		// dispatchEvent would reach the listeners of a disabled button too, so this check keeps
		// the test from pressing what no user could.
		assertTrue(button.isEnabled());
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
	}

	/** Picks item in a choice, which tells its listeners. */
	static void choose(Choice choice, String item)
	{
		// select alone sends no ItemEvent, so one is dispatched by hand for the listeners.
		choice.select(item);
		choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	/** Picks f in the file dialog that the click opens. */
	static void chooseFile(Runnable click, File f) throws Exception
	{
		FileDialog dialog = open(click, FileDialog.class);
		edt(() -> {
			dialog.setDirectory(f.getParent());
			dialog.setFile(f.getName());
			// Hiding the dialog ends its modal show, so the click's code goes on and reads the
			// directory and file just set.
			dialog.setVisible(false);
		});
	}

	@Test
	public void classicWindowEditsTheListRenamesGeneratesSavesAndLoadsBack() throws Exception
	{
		File dir = Files.createTempDirectory("java2com").toFile(), out = new File(dir, "out"), saved = new File(dir, "s.xml");
		out.mkdir();
		ClassicMainDialog c = start(ClassicMainDialog.class, "");
		// open runs the click later on the event thread, because the modal list editor does not
		// return until it is closed.
		ClassListEditorDialog list = open(() -> press(c.browseClassesButton), ClassListEditorDialog.class);
		edt(() -> {
			// The class field keeps the order of adding: GREETER before COUNTER.
			for (String name : new String[] { GREETER, COUNTER })
			{
				list.newName.setText(name);
				press(list.addButton);
			}
			press(list.okButton);
			c.idlFileNameField.setText("TestLib");
			c.outputDirectoryField.setText(out.getPath());
		});
		assertEquals(GREETER + "," + COUNTER, c.classNameField.getText());

		NameEditorDialog names = open(() -> press(c.namesButton), NameEditorDialog.class);
		List<Choice> choices = find(names, Choice.class);
		// The second text field takes the COM name. Field and button indices follow the dialog's
		// layout.
		TextField comName = find(names, TextField.class).get(1);
		List<Button> buttons = find(names, Button.class);
		// A separate edt step, so the choice's listeners have updated the dialog before the name
		// is typed.
		edt(() -> choose(choices.get(0), COUNTER));
		edt(() -> comName.setText("Tally"));
		edt(() -> {
			press(buttons.get(0));
			choose(choices.get(1), "count");
			comName.setText("total");
		});
		edt(() -> {
			press(buttons.get(1));
			press(buttons.get(3));
		});
		// Keys are the toString of the Class and of the Field: "class " + name and "public int " +
		// name + ".count", with the nested name's $.
		assertEquals("Tally", c.typeMappings.get("class " + COUNTER));
		assertEquals("total", c.typeMappings.get("public int " + COUNTER + ".count"));

		edt(() -> press(c.generateButton));
		String tlb = MainTest.read(new File(out, "TestLib"));
		// The type library file is text; the check looks for both new names and for the method
		// left unrenamed.
		assertTrue(tlb, tlb.contains("Tally") && tlb.contains("total") && tlb.contains("greet"));

		chooseFile(() -> press(c.saveSettingsButton), saved);
		// Disposed before the settings load into a new window, so only the file carries anything
		// over.
		edt(() -> c.dispose());
		ClassicMainDialog back = start(ClassicMainDialog.class, "");
		chooseFile(() -> press(back.loadSettingsButton), saved);
		assertEquals(c.classNameField.getText(), back.classNameField.getText());
		assertEquals("TestLib", back.idlFileNameField.getText());
		assertEquals(c.typeMappings, back.typeMappings);
	}

	/** A class without members has no member to name: its add member button stays off. */
	@Test
	public void namesDialogAddsNoMemberOfAClassWithoutMembers() throws Exception
	{
		ClassicMainDialog c = start(ClassicMainDialog.class, "");
		edt(() -> c.classNameField.setText("java.io.Serializable"));
		NameEditorDialog names = open(() -> press(c.namesButton), NameEditorDialog.class);
		edt(() -> choose(find(names, Choice.class).get(0), "java.io.Serializable"));
		edt(() -> find(names, TextField.class).get(1).setText("Serial"));
		// Button 1 adds a member; it stays disabled even with a name typed.
		assertFalse(find(names, Button.class).get(1).isEnabled());
	}
}
