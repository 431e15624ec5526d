package com.lantelio.java2com;

import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

/**
 * A table model to view and edit the mappings for one class.
 */
class MappingTableModel extends DefaultTableModel {

	/**
	 * Hashtable of field names mapped to Strings containing the type library mapping.
	 */
	private Hashtable mappings = null;

	/**
	 * Class belonging to the selected tree node.
	 */
	private ClassNode currentNode;

	static final int COL_ENABLED = 0;
	static final int COL_NAME = 1;
	static final int COL_MAPPING = 2;
	static final int COL_ICON = 3;

	static final ImageIcon mappedIcon = new ImageIcon(MappingTableModel.class.getResource(decodeString("")));

	public MappingTableModel(Hashtable hashtable) {
		mappings = hashtable;
	}

	/**
	 * Add a new global name mapping.
	 */
	public void addGlobalMapping(String name, String mapping) {
		mappings.put(name, mapping);
		currentNode.addField(name);
		fireTableDataChanged();
	}

	/**
	 * Remove the specified global name mapping.
	 */
	public void removeGlobalMapping(String name) {
		mappings.remove(name);
		currentNode.removeField(name);
		fireTableDataChanged();
	}

	public ClassNode getCurrentNode() {
		return currentNode;
	}

	/**
	 * Set the ClassNode to display in the model.
	 */
	public void setCurrentClassNode(ClassNode newNode) {
		currentNode = newNode;
		fireTableDataChanged();
	}

	/**
	 * Number of rows in the table.
	 */
	public int getRowCount() {
		return currentNode == null ? 0 : currentNode.getFieldCount();
	}

	/**
	 * Number of columns in the table.
	 */
	public int getColumnCount() {
		return 4;
	}

	/**
	 * Name of each column.
	 */
	public String getColumnName(int col) {
		switch (col) {
			case COL_ENABLED:
				return decodeString("");
			case COL_NAME:
				return decodeString("");
			case COL_MAPPING:
				return decodeString("");
			case COL_ICON:
				return " ";

		}

		return null;
	}

	/**
	 * Class of each column; the enabled column is painted as a checkbox.
	 */
	public Class getColumnClass(int col) {
		if (col == COL_ENABLED) {
			return Boolean.class;
		} else if (col == COL_ICON) {
			return ImageIcon.class;
		} else {
			return String.class;
		}
	}

	/**
	 * Reports whether cells are editable or not.
	 */
	public boolean isCellEditable(int row, int col) {
		// in a global mapping node, the enabled column and rows
		// with a non-empty mapping are editable
		if (currentNode.isGlobalMapping()
				&& (col == COL_ENABLED || !"".equals(getGlobalMapping(row)))) {
			return true;
		}

		// see if a global mapping applies
		if (getGlobalMapping(row) != null) {
			return false;
		}

		// see if there's an active mapping
		if (col == COL_MAPPING) {
			if (getEffectiveMapping(row) == null) {
				return true;
			} else if (getEffectiveMapping(row).equals("")) {
				return false;
			}

			return true;
		} else if (col == COL_ENABLED) {
			return true;
		}

		return false;
	}

	/**
	 * Return the active mapping regardless of scope.
	 */
	private String getEffectiveMapping(int row) {
		return getGlobalMapping(row) != null ? getGlobalMapping(row)
				: (String) mappings.get(currentNode.getFieldSignature(row));
	}

	/**
	 * Get the value of a cell.
	 */
	public Object getValueAt(int row, int col) {
		// field name
		if (col == COL_NAME) {
			return currentNode.getFieldName(row);
		}

		// icon marks rows covered by a global mapping
		if (col == COL_ICON) {
			if (getGlobalMapping(row) != null && !currentNode.isGlobalMapping()) {
				return mappedIcon;
			}

			return null;
		}

		// translated name
		String key = currentNode.getFieldSignature(row);
		String mapping = (String) mappings.get(key);

		// set value based on column and mapping
		if (col == COL_MAPPING) {
			if (getGlobalMapping(row) != null) {
				return getGlobalMapping(row);
			} else {
				return mapping == null ? "" : mapping;
			}
		} else if (col == COL_ENABLED) {
			if (getGlobalMapping(row) != null) {
				return new Boolean(!"".equals(getGlobalMapping(row)));
			} else {
				return mapping != null ? new Boolean(!"".equals(mapping))
						: new Boolean(true);
			}
		}

		// default
		return null;
	}

	/**
	 * Obtain the global mapping for the row.
	 */
	public String getGlobalMapping(int row) {
		// get field
		String field = currentNode.getFieldName(row);

		// get key
		if (field.indexOf('(') != -1) {
			field = field.substring(0, field.indexOf('('));
		}

		// return
		return (String) mappings.get(field);
	}

	/**
	 * Set the value of a cell.
	 */
	public void setValueAt(Object value, int row, int col) {
		// the name column can only be edited for global mappings
		if (col == COL_NAME) {
			if (currentNode.isGlobalMapping()) {
				String val = (String) mappings.get(currentNode.getFieldName(row));
				String field = currentNode.getFieldName(row);

				// rename
				if (val != null) {
					mappings.remove(field);
					mappings.put(value, val);
				}

				currentNode.updateFieldName(field, (String) value);
				fireTableRowsUpdated(row, row);
			}

			return;
		}

		// get key
		String signature = currentNode.getFieldSignature(row);

		// process set mapping
		if (col == COL_MAPPING && !value.equals("")) {
			String s = (String) value;
			
			if (s.indexOf('(') != -1) {
				s = s.substring(0, s.indexOf('('));
			}
			
			mappings.put(signature, s);
		}

		// process unmap
		else if (col == COL_ENABLED) {
			if (((Boolean) value).booleanValue()) {
				mappings.remove(signature);
			} else {
				mappings.put(signature, "");
			}
		} else {
			return;
		}

		fireTableRowsUpdated(row, row);
	}

	static Class booleanClass;
	static Class iconClass;
	static Class stringClass;
	static Class iconLoaderClass;

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	private static String decodeString(String st) {
		char ca[] = st.toCharArray();
		int length = ca.length;
		char c;
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
				case 0:
					c = 0x53;
					break;
				case 1:
					c = 0x03;
					break;
				case 2:
					c = 0x18;
					break;
				case 3:
					c = 0x03;
					break;
				default:
					c = 0x54;
			}
			ca[i] ^= c;
		}

		return new String(ca);
	}
}
