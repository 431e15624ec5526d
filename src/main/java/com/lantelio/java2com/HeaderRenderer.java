package com.lantelio.java2com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A renderer to paint a header for a table.
 */
class HeaderRenderer extends JPanel implements TableCellRenderer {

	int columnIndex = 0;
	JLabel label = new JLabel();
	boolean drawSeparator = false;

	public HeaderRenderer(Color headerColor) {
		// add label
		add(label);
		label.setFont(new Font(decodeString(""), Font.BOLD, 12));

		setBackground(headerColor);
	}

	/**
	 * Get a customized component for drawing every single header.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {

		drawSeparator = col != (MappingTableModel.COL_ICON);
		columnIndex = col;

		label.setText((String) value);
		return this;
	}

	/**
	 * Centers the label in the first column, aligns it left otherwise.
	 */
	public void doLayout() {
		int x = 0;
		if (columnIndex == MappingTableModel.COL_ENABLED) {
			x = getWidth() / 2 - label.getPreferredSize().width / 2;
		}

		label.setLocation(x, 0);
		label.setBounds(x, 0, label.getPreferredSize().width, label
				.getPreferredSize().height);
	}

	/**
	 * Size based on label.
	 */
	public Dimension getPreferredSize() {
		return label.getPreferredSize();
	}

	/**
	 * Paints the background, a separator line, the border and the label.
	 */
	public void paint(Graphics g) {

		paintComponent(g);

		if (drawSeparator) {
			g.setColor(Color.lightGray);

			g.drawLine(getWidth() - 5, 0, getWidth() - 5, getHeight());
		}

		paintBorder(g);

		paintChildren(g);
	}
	
	private static String decodeString(String st) {
		char ca[] = st.toCharArray();
		int length = ca.length;
		char c;
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
				case 0:
					c = 0x3d;
					break;
				case 1:
					c = 0x42;
					break;
				case 2:
					c = 0x55;
					break;
				case 3:
					c = 0x7a;
					break;
				default:
					c = 0x19;
			}
			ca[i] ^= c;
		}
		return new String(ca);
	}
}
