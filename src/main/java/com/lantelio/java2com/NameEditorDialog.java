/*
 * Provides a modal AWT dialog for editing the mapping from Java classes and members to COM names.
 * Existing mappings from the names table are turned into text rows (key, separator, COM name,
 * trailing space) kept sorted in existingList, which is the working copy; Close parses every row
 * back and replaces the table's contents, while Cancel discards them. Choosing a class fills
 * memberChoice with its methods and fields from ClassInfo, with memberInfos kept index-aligned;
 * choosing the blank entry switches to a free-text member field. Text and item listeners enable
 * the add and remove buttons according to the current selection and name validity.
 */
package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Dialog for editing the COM names given to Java classes and their members.
 */
class NameEditorDialog extends Dialog implements ItemListener, ActionListener, TextListener
{
	/**
	 * Keys are Class objects: the constructor casts them to Class, and itemStateChanged looks
	 * entries up by the result of getClassForName.
	 */
	private Hashtable classInfos;
	private Hashtable nameMappings;
	/**
	 * Parallel to memberChoice: item i of the choice describes element i here. It is null while no
	 * class is selected.
	 */
	private Vector memberInfos;

	private Choice classChoice = new Choice();
	private Choice memberChoice = new Choice();
	private TextField memberNameField = new TextField();
	/**
	 * CardLayout with two cards, named with suffix 0 for the typed member name and suffix 1 for
	 * the member choice.
	 */
	Panel memberPanel = new Panel();
	private TextField comNameField = new TextField();
	/**
	 * Holds the edited rows; nameMappings is written only when Close is pressed.
	 */
	private List existingList = new List(15);
	private Button addClassButton = new Button(Messages.ADD_CLASS_NAME_MAP);
	private Button addMemberButton = new Button(Messages.ADD_MEMBER_NAME_MAP);
	private Button removeButton = new Button(Messages.REMOVE_SELECTED);
	private Button closeButton = new Button(Messages.CLOSE);
	private Button cancelButton = new Button(Messages.CANCEL);

	NameEditorDialog(Frame owner, Hashtable classList, Hashtable names)
	{
		super(owner, true);

		setTitle(Messages.NAMES_DIALOG_TITLE);
		classInfos = classList;
		nameMappings = names;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		GridBagLayout gbl = new GridBagLayout();

		setLayout(gbl);
		Panel classRow = new Panel(new BorderLayout());
		classRow.add(new Label(Messages.JAVA_CLASS_INTERFACE), BorderLayout.WEST);
		classRow.add(classChoice, BorderLayout.CENTER);
		gbl.setConstraints(classRow, gbc);
		add(classRow);

		Panel memberRow = new Panel(new BorderLayout());
		memberRow.add(new Label(Messages.MEMBER), BorderLayout.WEST);
		memberPanel.setLayout(new CardLayout());
		memberPanel.add(decodeString("") + 0, memberNameField);
		memberPanel.add(decodeString("") + 1, memberChoice);
		memberRow.add(memberPanel, BorderLayout.CENTER);
		gbl.setConstraints(memberRow, gbc);
		add(memberRow);

		Panel comNameRow = new Panel(new BorderLayout());
		comNameRow.add(new Label(Messages.COM_NAME), BorderLayout.WEST);
		comNameRow.add(comNameField, BorderLayout.CENTER);
		gbl.setConstraints(comNameRow, gbc);
		add(comNameRow);

		Panel addButtons = new Panel(new FlowLayout());
		addButtons.add(addClassButton);
		addButtons.add(addMemberButton);
		gbl.setConstraints(addButtons, gbc);
		add(addButtons);

		Label nameLabel = new Label(Messages.EXISTING_NAME_CHANGES);
		gbl.setConstraints(nameLabel, gbc);
		add(nameLabel);

		gbl.setConstraints(existingList, gbc);
		add(existingList);

		Panel buttons = new Panel(new FlowLayout());
		buttons.add(removeButton);
		buttons.add(closeButton);
		buttons.add(cancelButton);
		gbl.setConstraints(buttons, gbc);
		add(buttons);

		// The blank entry stands for "no class"; because every other name compares greater than
		// it, insertClassSorted never moves it from the first position.
		classChoice.add("");
		for (Enumeration e = classList.keys(); e.hasMoreElements();)
			insertClassSorted(((Class) e.nextElement()).getName());

		for (Enumeration e = names.keys(); e.hasMoreElements();)
		{
			String key = e.nextElement().toString() + "";
			String label = key;

			// keys without a space get a prefix in the displayed entry
			if (key.indexOf(" ") == -1)
				label = decodeString("") + "  " + key;

			// The trailing space is added to every row and is stripped again when Close parses the
			// rows.
			addExistingSorted(label + decodeString("") + " \t " + names.get(key) + " ");
		}

		classChoice.addItemListener(this);
		memberChoice.addItemListener(this);
		existingList.addItemListener(this);
		addClassButton.addActionListener(this);
		addMemberButton.addActionListener(this);
		removeButton.addActionListener(this);
		closeButton.addActionListener(this);
		cancelButton.addActionListener(this);
		comNameField.addTextListener(this);
		memberNameField.addTextListener(this);
		// All three buttons start disabled; the text and item listeners enable them once a valid
		// choice exists.
		addClassButton.setEnabled(false);
		addMemberButton.setEnabled(false);
		removeButton.setEnabled(false);
		pack();
	}

	/**
	 * Enables the add buttons depending on whether the entered names are valid.
	 *
	 * @param event ..
	 */
	public void textValueChanged(TextEvent event)
	{
		// With no class selected only a member mapping can be added, and it needs a valid typed
		// member name; with a class selected, adding a member needs a selected member. In both
		// cases the COM name must be valid, which includes being empty.
		boolean comNameValid = isComNameValid();

		if (classChoice.getSelectedItem().equals(""))
		{
			addClassButton.setEnabled(false);
			addMemberButton.setEnabled(isMemberNameValid() && comNameValid);
		}
		else
		{
			addClassButton.setEnabled(comNameValid);
			addMemberButton.setEnabled(comNameValid && memberChoice.getSelectedIndex() != -1);
		}
	}

	/**
	 * The member name must be non-empty and consist of Java identifier characters.
	 */
	private boolean isMemberNameValid()
	{
		// Surrounding blanks are trimmed, so " foo " counts as valid; an empty name or one with a
		// space inside, such as "a b", does not.
		char[] s = memberNameField.getText().trim().toCharArray();
		boolean valid = (s.length != 0);

		for (int i = 0; i < s.length; i++)
			if (!Character.isJavaIdentifierPart(s[i]))
			{
				valid = false;
				break;
			}

		return valid;
	}

	/**
	 * The COM name may only consist of Java identifier characters.
	 */
	private boolean isComNameValid()
	{
		char[] s = comNameField.getText().trim().toCharArray();
		// Unlike the member name, an empty COM name passes, because the loop never runs.
		boolean valid = true;

		for (int i = 0; i < s.length; i++)
			if (!Character.isJavaIdentifierPart(s[i]))
			{
				valid = false;
				break;
			}

		return valid;
	}

	/**
	 * Inserts a class name into the class choice in sorted order.
	 */
	void insertClassSorted(String str)
	{
		// Linear insertion before the first item that compares greater; for example, "b.X" goes
		// into ["", "a.B", "c.D"] at index 2, and an equal name is placed after the existing one.
		int count = classChoice.getItemCount();

		for (int i = 0; i < count; i++)
			if (str.compareTo(classChoice.getItem(i)) < 0)
			{
				classChoice.insert(str, i);
				return;
			}

		classChoice.add(str);
	}

	/**
	 *
	 * Adds a name mapping to the set of existing mappings so that the user
	 * can see.
	 *
	 */
	int addExistingSorted(String str)
	{
		// Returns the index where the row landed so the caller can select it.
		int count = existingList.getItemCount();

		for (int i = 0; i < count; i++)
			if (str.compareTo(existingList.getItem(i)) < 0)
			{
				existingList.addItem(str, i);
				return i;
			}

		existingList.add(str);
		return existingList.getItemCount() - 1;
	}

	/**
	 *
	 * @param event ..
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == closeButton)
		{
			// The table is rebuilt from every row, so rows deleted in the list drop out of the
			// mapping.
			nameMappings.clear();

			String[] list = existingList.getItems();

			for (int i = 0; i < list.length; i++)
			{
				// The key is the text before the separator; rows for typed member names carry a
				// leading prefix, which is stripped here.
				String javaKey = list[i].substring(0, list[i].indexOf(decodeString("") + " \t "));

				if (javaKey.startsWith(decodeString("") + "  "))
					javaKey = javaKey.substring(2);

				String comValue = list[i].substring(list[i].indexOf(decodeString("") + " \t ") + 3);
				// Drops the trailing space appended when the row was built.
				comValue = comValue.substring(0, comValue.length() - 1);
				nameMappings.put(javaKey, comValue);
			}

			dispose();
		}

		else if (event.getSource() == cancelButton)
			dispose();

		else if (event.getSource() == addClassButton)
		{
			String classString = classChoice.getSelectedItem();

			try
			{
				// The key is the string form of the class resolved by getClassForName; if it
				// cannot be resolved, the catch below leaves the list unchanged.
				classString = "" + com.lantelio.java2com.GenNetClassLoader.getClassForName(classString);
				String[] list = existingList.getItems();

				// An existing row for the same key is removed first, so each key appears at most
				// once and its COM name is replaced.
				for (int i = 0; i < list.length; i++)
					if (list[i].startsWith(classString + decodeString("") + " \t "))
					{
						existingList.remove(i);
						break;
					}

				int index = addExistingSorted(classString + decodeString("") + " \t " + comNameField.getText().trim() + " ");
				existingList.select(index);
				removeButton.setEnabled(true);
			}
			catch (ClassNotFoundException cnfe) {}
		}

		else if (event.getSource() == addMemberButton)
		{
			String classString = classChoice.getSelectedItem();
			String memberString;

			// With no class, the key is the typed name plus prefix; otherwise it is the string
			// form of the Method or Field at the same index in memberInfos.
			if (classString.equals(""))
				memberString = decodeString("") + "  " + memberNameField.getText();
			else
				memberString = memberInfos.elementAt(memberChoice.getSelectedIndex()) + "";

			memberString = memberString + decodeString("") + " \t ";
			String[] list = existingList.getItems();

			for (int i = 0; i < list.length; i++)
			{
				if (list[i].startsWith(memberString))
				{
					existingList.remove(i);
					break;
				}
			}

			int index = addExistingSorted(memberString + "" + comNameField.getText().trim() + " ");
			existingList.select(index);
			removeButton.setEnabled(true);
		}

		else if (event.getSource() == removeButton)
		{
			// Keeps the selection at the removed position, or at the new last row; for example,
			// removing row 2 of 3 selects row 1. Once the list is empty, Remove is disabled.
			int index = existingList.getSelectedIndex();
			existingList.remove(index);

			if (index >= existingList.getItemCount())
				index = existingList.getItemCount() - 1;

			if (index >= 0)
			{
				existingList.select(index);
			}
			else
				removeButton.setEnabled(false);
		}
	}

	/**
	 * Updates the member list and the buttons when a selection changes.
	 *
	 * @param event ..
	 */
	public void itemStateChanged(ItemEvent event)
	{
		if (event.getSource() == classChoice)
		{
			// A class change resets the COM name and rebuilds the member list from scratch.
			comNameField.setText("");
			memberChoice.removeAll();
			memberInfos = null;
			String classString = classChoice.getSelectedItem();

			if (classString.equals(""))
			{
				((CardLayout) memberPanel.getLayout()).show(memberPanel, decodeString("") + 0);
				addClassButton.setEnabled(false);
			}
			else
			{
				addClassButton.setEnabled(true);
				((CardLayout) memberPanel.getLayout()).show(memberPanel, decodeString("") + 1);
				ClassInfo info = null;

				try
				{
					info = (ClassInfo) classInfos.get(com.lantelio.java2com.GenNetClassLoader
						.getClassForName(classString));

					// Methods are appended first and fields afterwards, each added to memberChoice
					// and memberInfos together so their indexes stay aligned.
					Vector v = info.getMethods();
					memberInfos = new Vector();

					for (Enumeration e = v.elements(); e.hasMoreElements();)
					{
						Method m = (Method) e.nextElement();
						// Keeps only the parameter list from Method.toString; for example, "public
						// void a.B.set(int,java.lang.String)" yields the label
						// "set(int,java.lang.String)".
						classString = m + "";
						classString = classString.substring(classString.indexOf("("));
						classString = classString.substring(0, classString.indexOf(")") + 1);
						memberChoice.add(m.getName() + classString);
						memberInfos.addElement(m);
					}

					for (Enumeration e = info.getFields().elements(); e.hasMoreElements();)
					{
						Field f = (Field) e.nextElement();
						memberChoice.add(f.getName());
						memberInfos.addElement(f);
					}
				}
				catch (ClassNotFoundException e) {}

				addClassButton.setEnabled(true);
				// An AWT Choice selects the first item added, so the index is -1 only when the
				// class has no members.
				if (memberChoice.getSelectedIndex() == -1)
					addMemberButton.setEnabled(false);
			}
		}

		else if (event.getSource() == memberChoice)
			comNameField.setText("");

		else if (event.getSource() == existingList)
			removeButton.setEnabled(existingList.getSelectedIndex() != -1);
	}

	/**
	 * Decodes a string constant that is stored XOR-encoded.
	 *
	 * @return ..
	 */
	private static String decodeString(String value)
	{
		// Same scheme as the other dialog's decoder, XORing each character with one of five key
		// characters chosen by index mod 5, but with a different key.
		char[] chars = value.toCharArray();
		int xorlen = chars.length;

		for (int i = 0; i < xorlen; ++i)
			chars[i] ^= ((i % 5) == 0 ? '%' : ((i % 5) == 1 ? '6' : ((i % 5) == 2 ? '4' :
				((i % 5) == 3 ? '\'' : '+'))));

		return new String(chars);
	}
}
