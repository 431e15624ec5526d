/*
 * Shows a modal dialog that lists the entries of a class table in a ClassPropertyPanel, sorted
 * with ClassInfoComparator, and lets the user confirm or discard edited name mappings. The panel
 * and the dialog share one message label, which the panel gets at construction and which
 * displayMessage and clearMessage update. OK empties the caller's mapping table and refills it
 * from the panel, so the caller sees the result after the modal dialog returns. Cancel and the
 * window listener only dispose the dialog.
 */
package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog that shows the classes in a ClassPropertyPanel and stores the
 * edited name mappings when confirmed.
 */
class ClassSelectionDialog extends Dialog implements ActionListener
{
	/**
	 * The caller's own table, changed in place only when OK is pressed.
	 */
	private Hashtable nameMappings;
	private JButton okButton = new JButton(decodeString(""));
	private JButton cancelButton = new JButton(Messages.CANCEL);

	ClassPropertyPanel propertyPanel;
	JLabel messageLabel = null;
	/**
	 * Loaded through getResource relative to this class; it is shown beside a message and removed
	 * again by clearMessage.
	 */
	ImageIcon messageIcon = new ImageIcon(
		ClassSelectionDialog.class
			.getResource(decodeString("")));

	ClassSelectionDialog(Frame owner, Hashtable classList, Hashtable names)
	{
		super(owner, true);

		setTitle(decodeString(""));
		nameMappings = names;
		setLayout(new BorderLayout());

		JPanel namesPanel = new JPanel();
		namesPanel.setBorder(BorderFactory.createTitledBorder(decodeString("")));
		// Built before the property panel because the panel is handed this label to report
		// messages through.
		messageLabel = new JLabel("", null, JLabel.LEFT);
		messageLabel.setAlignmentX(0);
		messageLabel.setFont(new Font(decodeString(""), Font.BOLD, 10));
		propertyPanel = new ClassPropertyPanel(names, messageLabel);
		namesPanel.setLayout(new BorderLayout());
		namesPanel.add(propertyPanel, BorderLayout.CENTER);
		add(namesPanel, BorderLayout.CENTER);

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		JPanel buttonPanel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.gridx = 0;
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.fill = GridBagConstraints.BOTH;

		// Replaces the insets set just above: the label gets extra left padding and, with weightx
		// 1, takes all spare width, which pushes the two buttons to the right edge.
		gbc.insets = new Insets(2, 10, 2, 2);
		buttonPanel.add(messageLabel, gbc);

		gbc.gridx = 1;
		// Buttons get no extra width, so they keep their preferred size.
		gbc.weightx = 0;

		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.anchor = GridBagConstraints.EAST;
		buttonPanel.add(cancelButton, gbc);
		gbc.gridx = 2;
		buttonPanel.add(okButton, gbc);

		add(buttonPanel, BorderLayout.SOUTH);

		setSize(600, 400);
		// The table's values are copied into a Vector so they can be sorted; classes are added to
		// the panel in that sorted order.
		Vector v = new Vector(classList.values());
		Collections.sort(v, new ClassInfoComparator(this));

		for (int i = 0; i < v.size(); ++i)
			propertyPanel.addClass((ClassInfo) v.get(i));

		addWindowListener(new DialogCloser(this));
	}

	public void displayMessage(String message)
	{
		messageLabel.setText(message);
		messageLabel.setIcon(messageIcon);
	}

	public void clearMessage()
	{
		messageLabel.setText("");
		messageLabel.setIcon(null);
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == okButton)
		{
			// Clearing first means a mapping removed in the panel also disappears from the
			// caller's table instead of surviving from before.
			nameMappings.clear();
			nameMappings.putAll(propertyPanel.getNameMappings());
			dispose();
		}
		else if (event.getSource() == cancelButton)
			dispose();
	}

	// class used to load the message icon resource, looked up once
	static Class resourceClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * callers need no try block.
	 */
	static Class loadClass(String pClassString)
	{
		try
		{
			return Class.forName(pClassString);
		}
		catch (ClassNotFoundException lException)
		{
			throw new NoClassDefFoundError(lException.getMessage());
		}
	}

	/**
	 * Decodes a string constant that is stored XOR-encoded.
	 *
	 * @return ..
	 */
	private static String decodeString(String value)
	{
		// XORs each character with one of five fixed key characters chosen by index mod 5; the
		// output has the input's length, and applying it twice gives back the input.
		char[] chars = value.toCharArray();
		int xorlen = chars.length;

		for (int i = 0; i < xorlen; ++i)
			chars[i] ^= ((i % 5) == 0 ? '^' : ((i % 5) == 1 ? 'g' : ((i % 5) == 2 ? 'o' :
				((i % 5) == 3 ? '_' : '!'))));

		return new String(chars);
	}
}
