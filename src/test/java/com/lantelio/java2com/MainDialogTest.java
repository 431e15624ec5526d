package com.lantelio.java2com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

public class MainDialogTest
{
	/**
	 * getName gives the nested names with $, as the keys in the tests use.
	 */
	static final String COUNTER = MainTest.Counter.class.getName(), GREETER = MainTest.Greeter.class.getName();

	/** The windows need a display (.ci/run starts one). */
	@Before
	public void display()
	{
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	@After
	public void closeWindows() throws Exception
	{
		// Disposes every window, including those a failed test left open.
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	static void edt(Runnable r) throws Exception
	{
		// Runs r and waits for it. The pause and the empty call then let work that r queued on the
		// event thread finish before the test reads any state.
		EventQueue.invokeAndWait(r);
		Thread.sleep(200);
		EventQueue.invokeAndWait(() -> {});
	}

	/** Runs a click that opens a modal window, and returns that window once it shows. */
	static <T extends Window> T open(Runnable click, Class<T> type) throws Exception
	{
		// invokeLater, not invokeAndWait: the click shows a modal window and returns only once
		// that window closes.
		EventQueue.invokeLater(click);
		// Polls up to 200 times at 50 ms, about 10 seconds; the sleep runs after each pass.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
		// The window never showed; the error names its type.
		throw new AssertionError(type);
	}

	/** Opens a window of the tool through its start with the given arguments. */
	static <T extends Window> T start(Class<T> type, String... args) throws Exception
	{
		return open(() -> {
			try
			{
				Main.main(args);
			}
			catch (Exception e)
			{
				// Wrapped because a Runnable cannot throw a checked exception.
				throw new RuntimeException(e);
			}
		}, type);
	}

	/** The components of a type under a container, in the order of the container tree. */
	static <T> List<T> find(Container c, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// Depth first: each child comes before the components inside it.
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	/** Picks f in the file chooser that the click opens. */
	static void choose(Runnable click, File f) throws Exception
	{
		// The first showing JDialog is taken, so the file chooser's dialog must be the only one
		// open when the click runs.
		JFileChooser chooser = find(open(click, javax.swing.JDialog.class), JFileChooser.class).get(0);
		edt(() -> {
			chooser.setSelectedFile(f);
			// Approving closes the chooser and hands the file to the click's code.
			chooser.approveSelection();
		});
	}

	@Test
	public void mainWindowAddsAJarChoosesRenamesGeneratesSavesAndLoadsBack() throws Exception
	{
		File dir = Files.createTempDirectory("java2com").toFile(), out = new File(dir, "out"), saved = new File(dir, "s.xml");
		out.mkdir();
		MainDialog d = start(MainDialog.class);
		choose(() -> d.addLocationButton.doClick(), MainTest.jar(dir));
		choose(() -> d.outputDirButton.doClick(), out);
		edt(() -> {
			// the jar is the last location; a click on its package checks both classes
			JTree tree = d.classTree.tree;
			tree.expandRow(tree.getRowCount() - 1);
			Rectangle r = tree.getRowBounds(tree.getRowCount() - 1);
			// A press 5 pixels inside the row's bounds checks the node, as a user's click would.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, false));
			d.typeLibNameField.setText("TestLib");
		});
		// This is the tree's order, Counter before Greeter, not the jar's order, in which Greeter
		// comes first.
		assertEquals(COUNTER + "," + GREETER, d.classTree.getSelectedClassesCommaSeparatedList());

		ClassSelectionDialog names = open(() -> d.namesItem.doClick(), ClassSelectionDialog.class);
		MappingPanel mapping = names.propertyPanel.mappingPanel;
		edt(() -> {
			JTree tree = names.propertyPanel.tree;
			// Walked from the last row down to row 0, so the global mappings row is the one left
			// selected for the add below.
			for (int i = tree.getRowCount() - 1; i >= 0; i--)
			{
				tree.setSelectionRow(i);
				String name = mapping.currentNode.toString();
				if (name.endsWith("Counter"))
				{
					mapping.nameField.setText("Tally");
					// Commits the name as Enter in the field would.
					mapping.nameField.postActionEvent();
				}
				else if (name.endsWith("Skipped"))
				{
					// Leaves the class out: its override becomes the empty name, which is checked
					// below.
					mapping.customNameCheck.doClick();
					// the global mappings stay editable after a class left out
					tree.setSelectionRow(0);
					assertTrue(mapping.table.isEnabled());
				}
			}
			// row 0 is the global mappings: one new mapping, renamed to the field count, mapped to total
			mapping.addButton.doClick();
			// The added mapping is the last row of the table.
			mapping.tableModel.setValueAt("count", mapping.tableModel.getRowCount() - 1, MappingTableModel.COL_NAME);
			mapping.tableModel.setValueAt("total", mapping.tableModel.getRowCount() - 1, MappingTableModel.COL_MAPPING);
		});
		List<JButton> buttons = find(names, JButton.class);
		// The dialog's last button hands the names to the main window, as the asserts after it
		// require.
		edt(() -> buttons.get(buttons.size() - 1).doClick());
		assertEquals("Tally", d.nameOverrides.get("class " + COUNTER));
		// An empty override keeps the class out of the type library, as the generate check below
		// confirms.
		assertEquals("", d.nameOverrides.get("class " + MainTest.Skipped.class.getName()));

		edt(() -> d.generateButton.doClick());
		String tlb = MainTest.read(new File(out, "TestLib"));
		assertTrue(tlb, tlb.contains("Tally") && tlb.contains("total") && tlb.contains("greet"));
		assertFalse(tlb, tlb.contains("Skipped"));

		choose(() -> d.saveSettingsItem.doClick(), saved);
		// Auto save becomes enabled once the settings have been saved to a file.
		assertTrue(d.autoSaveItem.isEnabled());

		// the saved settings load back into a new window
		edt(() -> d.dispose());
		MainDialog back = start(MainDialog.class);
		choose(() -> back.loadSettingsItem.doClick(), saved);
		assertEquals("TestLib", back.typeLibNameField.getText());
		assertEquals(d.classTree.getSelectedClassesCommaSeparatedList(), back.classTree.getSelectedClassesCommaSeparatedList());
		assertEquals(d.nameOverrides, back.nameOverrides);
	}
}
