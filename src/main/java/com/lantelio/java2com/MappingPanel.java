/*
 * Edits the name mappings of whichever tree node setCurrentClassNode last chose. It shares one
 * Hashtable with its MappingTableModel, so entries written here for whole classes and entries the
 * table writes for members sit in the same map. A centre table lists the node's rows. Below it, a
 * title shows the node's name over one of two toolbars. Global nodes get add and remove buttons.
 * Class nodes get a check box that turns the class mapping on or off and a field for its custom
 * name. For a class key, a missing entry means the default name, "" means disabled, and any other
 * value is a custom name. setCurrentClassNode must run before any event handler, because they all
 * read currentNode.
 */
package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel to edit the mappings for the selected class
 */
class MappingPanel extends JPanel implements ActionListener, FocusListener,
		ListSelectionListener {
	// toolbar & controls
	ClassNode currentNode = null;
	/**
	 * Same object passed to MappingTableModel, so changes made here show up in the table at once.
	 */
	Hashtable mappings = null;
	/**
	 * Owned by the caller; valueChanged writes text and an icon into it.
	 */
	JLabel statusLabel = null;

	JTable table = null;
	MappingTableModel tableModel = null;
	HeaderRenderer headerRenderer = null;
	JScrollPane scrollPane;
	JLabel titleLabel = null;
	JPanel bottomPanel = null;

	JToolBar globalToolBar = null;
	JButton addButton = null;
	JButton removeButton = null;

	JToolBar classToolBar = null;
	JCheckBox customNameCheck = null;
	JTextField nameField = null;
	JLabel hintLabel = null;

	/**
	 * Grows with every add and is never reset, so each new global entry gets a name suffix not
	 * used before in this panel.
	 */
	int counter = 0;

	ImageIcon fieldIcon = new ImageIcon(getClass().getResource(decodeString("")));

	static final Color TEXT_COLOR = Color.black;
	static final Color GRID_COLOR = new Color(186, 216, 246);
	static final Color HEADER_COLOR = new Color(194, 228, 248);
	static final Color TOOLBAR_COLOR = new Color(0x00eaf4fa);
	static final Color TITLE_COLOR = new Color(0x001fa3ff);
	static final Color BORDER_COLOR = new Color(0x0045b9fb);

	MappingPanel(Hashtable mappings, JLabel statusLabel) {
		// save mapping table
		this.mappings = mappings;
		this.statusLabel = statusLabel;

		// set a border layout
		setLayout(new BorderLayout());

		// create global toolbar & buttons
		globalToolBar = new JToolBar();
		globalToolBar.setFloatable(false);

		addButton = new JButton(decodeString(""), new ImageIcon(getClass().getResource(decodeString(""))));
		removeButton = new JButton(decodeString(""), new ImageIcon(getClass().getResource(decodeString(""))));
		globalToolBar.add(addButton);
		globalToolBar.add(removeButton);

		// add listeners
		addButton.addActionListener(this);
		removeButton.addActionListener(this);

		// setup colors
		styleButton(addButton, null, TOOLBAR_COLOR, 1, null, 1);
		styleButton(removeButton, null, TOOLBAR_COLOR, 1, null, 1);
		styleComponent(globalToolBar, null, TOOLBAR_COLOR, 2, null);

		// create class toolbar and controls
		classToolBar = new JToolBar();
		classToolBar.setFloatable(false);
		nameField = new JTextField();
		customNameCheck = new JCheckBox(decodeString(""));
		hintLabel = new JLabel(decodeString(""));

		// set colors
		styleComponent(classToolBar, null, TOOLBAR_COLOR, 2, null);
		styleComponent(customNameCheck, null, TOOLBAR_COLOR, 2, null);
		styleComponent(hintLabel, null, null, -1, null);
		// A 1-pixel line border in the header colour, unlike the empty borders used on the
		// toolbars.
		styleComponent(nameField, null, null, 1, HEADER_COLOR);

		// add controls to classToolBar
		classToolBar.add(customNameCheck);
		classToolBar.addSeparator();
		classToolBar.add(hintLabel);
		classToolBar.add(nameField);

		// add listeners
		nameField.addActionListener(this);
		nameField.addFocusListener(this);
		customNameCheck.addActionListener(this);

		// create model & table
		tableModel = new MappingTableModel(mappings);
		table = new JTable(tableModel);
		table.setShowHorizontalLines(true);
		table.setShowVerticalLines(false);
		table.setGridColor(GRID_COLOR);
		// Single selection matches the remove handler and valueChanged, which read only
		// getSelectedRow.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// style table and set listeners
		styleComponent(table, null, Color.white, -1, null);
		table.getSelectionModel().addListSelectionListener(this);

		// set header renderer
		styleComponent(table.getTableHeader(), null, HEADER_COLOR, -1, null);
		headerRenderer = new HeaderRenderer(HEADER_COLOR);
		// setEnabled later recolours this renderer to grey out the header.
		table.getTableHeader().setDefaultRenderer(headerRenderer);

		// set mapped status column
		table.getColumnModel().getColumn(MappingTableModel.COL_ENABLED).setMinWidth(1);
		table.getColumnModel().getColumn(MappingTableModel.COL_ENABLED).setPreferredWidth(35);

		styleComponent(this, null, Color.white, -1, null);

		// put the table in a scroll pane
		scrollPane = new JScrollPane(table);
		scrollPane.setVerticalScrollBarPolicy(
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		styleComponent(scrollPane, null, HEADER_COLOR, 0, null);
		scrollPane.getViewport().setBackground(Color.white);

		add(scrollPane, BorderLayout.CENTER);

		// create & set title
		titleLabel = new JLabel();
		styleComponent(titleLabel, TITLE_COLOR, Color.white, -1, null);
		titleLabel.setFont(new Font(decodeString(""), Font.PLAIN, 20));
		titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);

		bottomPanel = new JPanel(new BorderLayout());
		styleComponent(bottomPanel, null, Color.white, 1, BORDER_COLOR);
		bottomPanel.add(titleLabel, BorderLayout.NORTH);

		add(bottomPanel, BorderLayout.SOUTH);

	}
	
	/**
	 * Every styled component gets the same plain 10-point font. A thickness of -1 removes the
	 * border. A null border colour gives an empty border of that thickness: (2, null) leaves 2
	 * pixels of padding. Otherwise a line border in that colour is used.
	 */
	private void styleComponent(JComponent c, Color foreground, Color background,
			int borderThickness, Color borderColor) {

		if (foreground != null) {
			c.setForeground(foreground);
		}

		if (background != null) {
			c.setBackground(background);
		}

		c.setFont(new Font(decodeString(""), Font.PLAIN, 10));

		if (borderThickness == -1) {
			c.setBorder(null);
			return;
		}

		if (borderColor == null) {
			c.setBorder(BorderFactory.createEmptyBorder(borderThickness,
					borderThickness, borderThickness, borderThickness));
			return;
		}

		c.setBorder(BorderFactory.createLineBorder(borderColor,
				borderThickness));
	}

	/**
	 * Styles the specified button like any other component and sets its margin.
	 */
	private void styleButton(AbstractButton b, Color foreground, Color background,
			int borderThickness, Color borderColor, int inset) {

		// With thickness -1, the button also stops painting its border, so only the margin of
		// inset pixels on each side remains.
		styleComponent(b, foreground, background, borderThickness, borderColor);
		b.setMargin(new Insets(inset, inset, inset, inset));

		if (borderThickness == -1) {
			b.setBorderPainted(false);
		}
	}

	/**
	 * Updates label visibility, fills in the table.
	 */
	public void setCurrentClassNode(ClassNode currentNode) {

		String mapping;

		// cancel current edits and clear selection
		if (table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
		}
		table.getSelectionModel().clearSelection();

		// set model data
		this.currentNode = currentNode;
		tableModel.setCurrentClassNode(currentNode);

		// set title
		titleLabel.setText(currentNode.getFullClassname());

		// setup global name toolbar
		bottomPanel.add(this.currentNode.isGlobalMapping() ? globalToolBar : this.classToolBar,
				BorderLayout.SOUTH);
		bottomPanel.remove(this.currentNode.isGlobalMapping() ? classToolBar
				: globalToolBar);

		// make class toolbar invisible for global mapping
		// and vice versa
		globalToolBar.setVisible(this.currentNode.isGlobalMapping());
		classToolBar.setVisible(!this.currentNode.isGlobalMapping());

		// A missing mapping selects the check box and shows the default COM name. A stored ""
		// clears the check box and greys the panel. Any other value, such as "Foo", is shown in
		// the field with the check box selected.
		if (this.currentNode.isClass()) {

			// see if a mapping was specified
			mapping = (String) mappings.get(currentNode.getFullClassname());

			// enable or disable custom name check and update field
			if (mapping != null) {
				nameField.setText(mapping);
				customNameCheck.setSelected(!mapping.equals(""));
			} else {
				customNameCheck.setSelected(true);
				nameField.setText(this.currentNode.getCOMName());
			}

			// dim enable/disable
			setEnabled(!"".equals(mapping));
		} else {
			setEnabled(true);
		}

		// repaint screen
		repaint();

	}

	/**
	 * All buttons/check boxes/text fields handler.
	 */
	public void actionPerformed(ActionEvent e) {

		// Selecting the check box drops any stored class mapping so the default name applies
		// again; clearing it stores "" to disable the class.
		if (e.getSource() == customNameCheck) {
			setEnabled(customNameCheck.isSelected());
			if (customNameCheck.isSelected()) {
				mappings.remove(currentNode.getFullClassname());
				nameField.setText(currentNode.getCOMName());
			} else {
				mappings.put(currentNode.getFullClassname(), "");
			}
		}

		if (e.getSource() == addButton) {
			// Both the name and the mapping are a prefix plus the counter, so the third add uses
			// the suffix 3 on each.
			counter++;
			tableModel.addGlobalMapping(decodeString("")
					+ counter, decodeString("") + counter);

			// show new row
			table.scrollRectToVisible(new Rectangle((int) table.getVisibleRect()
					.getWidth(), (int) table.getVisibleRect().getHeight(), 0,
					table.getHeight()));
		}

		// The name in COL_NAME of the selected row is the key that removeGlobalMapping deletes
		// from both the Hashtable and the node.
		if (e.getSource() == removeButton) {
			// if there's no selection or table is empty, ignore
			if (table.getSelectedRow() == -1) {
				return;
			}

			// remove
			tableModel.removeGlobalMapping((String) tableModel.getValueAt(table
					.getSelectedRow(), MappingTableModel.COL_NAME));
		}

		if (e.getSource() == nameField) {
			applyClassName(nameField.getText());
		}
	}

	/**
	 * Enables or disables the table and the class name field.
	 */
	public void setEnabled(boolean enable) {
		// Overrides JComponent.setEnabled without calling super, so only the table, header colour,
		// name field and hint label change; the panel's own enabled flag is left as it was.
		if (enable) {
			table.setEnabled(true);
			table.setForeground(TEXT_COLOR);
			table.setGridColor(GRID_COLOR);
			headerRenderer.setBackground(HEADER_COLOR);
			table.getTableHeader().repaint();
			nameField.setEnabled(true);
			hintLabel.setForeground(Color.black);
		} else {
			nameField.setEnabled(false);
			table.setEnabled(false);
			table.setForeground(Color.lightGray);
			table.setGridColor(Color.lightGray);
			headerRenderer.setBackground(Color.lightGray);
			hintLabel.setForeground(Color.lightGray);
			table.getTableHeader().repaint();
		}
	}

	/**
	 * Stores the custom type library name of the current class.
	 */
	private void applyClassName(String newName) {
		// Any stored entry is removed first, and a new one is put only when the name differs from
		// the default. With default "IFoo", typing "IFoo" leaves no entry, while typing "Bar"
		// stores "Bar".
		String className = currentNode.getFullClassname();

		mappings.remove(className);
		if (!newName.equals(currentNode.getCOMName())) {
			mappings.put(className, newName);
		}
	}

	/**
	 * Is used to apply the name after changing it in the name field.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource() == nameField) {
			applyClassName(nameField.getText());
		}
	}

	public void focusGained(FocusEvent e) {
		// ignore
	}

	/**
	 *  When selection changes in the table, display a description of the
	 *  selected element in the status bar.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Status text appears only for a selected row that has a global mapping while a non-global
		// node is shown; every other case clears the label and icon.
		String fieldName;

		if (table.getSelectedRow() != -1 
				&& tableModel.getGlobalMapping(table.getSelectedRow()) != null
				&& !tableModel.getCurrentNode().isGlobalMapping()) {
				
			fieldName = tableModel.getCurrentNode().getFieldName(
					table.getSelectedRow());
			
			// Strips the parameter list so only the member name is shown: "run(int)" becomes
			// "run".
			if (fieldName.indexOf('(') != -1) {
				fieldName = fieldName.substring(0, fieldName.indexOf('('));
			}
			
			statusLabel.setText(decodeString("") + fieldName
					+ decodeString(""));
			statusLabel.setIcon(fieldIcon);
		} else {
			statusLabel.setText("");
			statusLabel.setIcon(null);
		}
	}
	
	/**
	 * Position-modulo-5 XOR over the characters, using this class's own five key values; applying
	 * it twice gives back the input.
	 */
	private static String decodeString(String st) {
		char ca[] = st.toCharArray();
		int length = ca.length;
		char c;
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
				case 0:
					c = 0x03;
					break;
				case 1:
					c = 0x7e;
					break;
				case 2:
					c = 0x41;
					break;
				case 3:
					c = 0x16;
					break;
				default:
					c = 0x5f;
			}
			ca[i] ^= c;
		}
		return new String(ca);
	}
}
