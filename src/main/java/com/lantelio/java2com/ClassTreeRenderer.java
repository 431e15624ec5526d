/*
 * Draws tree rows: an entry whose isClass flag is set is shown as a check box next to a label with
 * an icon, and every other value is passed to a standard DefaultTreeCellRenderer. The one panel is
 * reused for every row, so each call copies the entry's selected and dirty state into the check
 * box before returning itself. Layout is manual: getPreferredSize and doLayout place the two
 * children side by side, centred on the taller one.
 */
package com.lantelio.java2com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

class ClassTreeRenderer extends JPanel implements TreeCellRenderer {
	protected ClassCheckBox check;
	protected JLabel label;
	protected ImageIcon classIcon = null;
	/**
	 * Used as the fallback for every value that is not a class entry.
	 */
	DefaultTreeCellRenderer defaultRenderer = new DefaultTreeCellRenderer();

	public ClassTreeRenderer() {
		// build components
		setLayout(null);
		add(check = new ClassCheckBox());
		add(label = new JLabel());
		// The check box background is taken from the UIManager once, at construction.
		check.setBackground(UIManager.getColor(decodeString("")));
		classIcon = new ImageIcon(getClass().getResource(decodeString("")));
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		ClassEntry entry;

		// Both checks are needed: a ClassEntry whose isClass flag is false still falls through to
		// the default renderer.
		if (value instanceof ClassEntry && ((ClassEntry) value).isClass) {

			entry = (ClassEntry) value;
			// base setup
			setEnabled(tree.isEnabled());
			// Checked and dirty state must be reset on every call, because the same check box
			// paints every row.
			check.setSelected(entry.isSelected());
			check.setDirty(entry.isDirty());
			// create the label text
			String stringValue = tree.convertValueToText(entry, isSelected,
					expanded, leaf, row, hasFocus);

			label.setFont(tree.getFont());
			label.setText(stringValue);
			// set the node icon
			if (leaf) {
				label.setIcon(classIcon);
			} else if (expanded) {
				label.setIcon(UIManager.getIcon(decodeString("")));
			} else {
				label.setIcon(UIManager.getIcon(decodeString("")));
			}

			return this;
		}

		return defaultRenderer.getTreeCellRendererComponent(tree, value, isSelected,
				expanded, leaf, row, hasFocus);

	}

	public Dimension getPreferredSize() {
		Dimension dCheck = check.getPreferredSize();
		Dimension dLabel = label.getPreferredSize();

		// Width is the sum and height the larger of the two: a 20x18 check box and a 100x22 label
		// give 120x22.
		return new Dimension(dCheck.width + dLabel.width,
				dCheck.height < dLabel.height ? dLabel.height : dCheck.height);
	}

	public void doLayout() {
		Dimension dCheck = check.getPreferredSize();
		Dimension dLabel = label.getPreferredSize();
		int yCheck = 0;
		int yLabel = 0;

		// Only the shorter child is offset to centre it: label 22 high, check 18 high gives yCheck
		// = (22 - 18) / 2 = 2 and yLabel = 0.
		if (dCheck.height < dLabel.height) {
			yCheck = (dLabel.height - dCheck.height) / 2;
		} else {
			yLabel = (dCheck.height - dLabel.height) / 2;
		}

		check.setLocation(0, yCheck);
		check.setBounds(0, yCheck, dCheck.width, dCheck.height);
		label.setLocation(dCheck.width, yLabel);
		label.setBounds(dCheck.width, yLabel, dLabel.width, dLabel.height);
	}

	public void setBackground(Color color) {
		// ignore UI default colors
		if (color instanceof ColorUIResource) {
			color = null;
		}

		super.setBackground(color);
	}
	
	/**
	 * Same position-modulo-5 XOR scheme as the other classes, with its own five key values.
	 */
	private static String decodeString(String st) {
		char ca[] = st.toCharArray();
		int length = ca.length;
		char c;
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
				case 0:
					c = 0x3c;
					break;
				case 1:
					c = 0x53;
					break;
				case 2:
					c = 0x54;
					break;
				case 3:
					c = 0x17;
					break;
				default:
					c = 0x4f;
			}
			ca[i] ^= c;
		}
		return new String(ca);
	}
}
