/*
 * Keeps one node of the class tree in one of three modes: a class node that wraps a ClassInfo, a
 * global-mapping node that holds a Vector of names, or a plain named node. The row methods
 * (getFieldCount, getFieldName, getFieldSignature) give the table model one flat list of rows. For
 * a class node, its sorted methods come first and its fields after them. For a global node, the
 * rows are the Vector's names. For any other kind there are no rows. The global-only mutators edit
 * the Vector in place, and the table model calls them alongside its own Hashtable updates.
 */
package com.lantelio.java2com;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

class ClassNode extends DefaultMutableTreeNode {
	/**
	 * KIND_NONE and KIND_OTHER make both isClass and isGlobalMapping false, so such a node reports
	 * zero rows.
	 */
	static final int KIND_NONE = 0;
	static final int KIND_CLASS = 1;
	static final int KIND_GLOBAL = 2;
	static final int KIND_OTHER = 3;

	private int kind;
	private String name;
	/**
	 * Set only by the non-class constructor; class nodes leave it null, so addField, removeField
	 * and updateFieldName are meant for global nodes only.
	 */
	private Vector globalFields;
	private ClassInfo classInfo;

	/**
	 * For non-class nodes.
	 */
	public ClassNode(int kind, String name, Vector globalEntries) {
		this.kind = kind;
		this.name = name;
		this.globalFields = globalEntries;
	}

	/**
	 * For class nodes.
	 */
	public ClassNode(ClassInfo classInfo) {
		// save data
		this.classInfo = classInfo;

		// sort members
		MemberComparator comparator = new MemberComparator(this);
		// Both lists are sorted once here because every row index in getFieldName and
		// getFieldSignature depends on this order staying fixed.
		Collections.sort(this.classInfo.getMethods(), comparator);
		Collections.sort(this.classInfo.getFields(), comparator);

		// get class name (no package name)
		String name = this.classInfo.sourceClass.toString();
		
		// Keeps only the text after the last dot: "a.b.Foo" has its last dot at 3, so the name
		// becomes "Foo"; with no dot the whole string is kept.
		int pos = name.lastIndexOf(".");
		
		if (pos != -1) {
			name = name.substring(pos + 1, name.length());
		}
		
		this.name = name;
		this.kind = KIND_CLASS;
	}

	public boolean isClass() {
		return kind == KIND_CLASS;
	}

	public boolean isGlobalMapping() {
		return kind == KIND_GLOBAL;
	}

	/**
	 * Row numbers cover methods first, then fields: with 3 methods and 2 fields, rows 0-2 are
	 * methods and row 4 maps to field index 4 - 3 = 1.
	 */
	public String getFieldName(int row) {
		if (isGlobalMapping()) {
			return (String) globalFields.get(row);
		} else if (isClass()) {
			int methodCount = classInfo.getMethods().size();

			if (row < methodCount) {
				Method method = (Method) classInfo.getMethods().get(row);
				String s = method.toString();
				// Method.toString gives a form such as "public void
				// a.B.run(int,java.lang.String)"; the text between the first '(' and the first ')'
				// is kept, giving "run(int,java.lang.String)".
				String params = s.substring(s.indexOf('(') + 1, s.indexOf(')'));

				return method.getName() + "(" + params + ")";
			} else {
				Field field = (Field) classInfo.getFields().get(row - methodCount);
				return field.getName();
			}
		}

		return decodeString("");
	}

	/**
	 * Returns the full toString of the member, which MappingTableModel uses as the Hashtable key
	 * for per-member mappings; global nodes use the bare name instead.
	 */
	public String getFieldSignature(int row) {
		if (isGlobalMapping()) {
			return getFieldName(row);
		} else if (isClass()) {
			int methodCount = classInfo.getMethods().size();

			return (row < methodCount) ? classInfo.getMethods()
					.get(row).toString() : classInfo.getFields()
					.get(row - methodCount).toString();
		}

		return "";
	}

	public int getFieldCount() {
		if (isGlobalMapping()) {
			return globalFields.size();
		} else if (isClass()) {
			return classInfo.getMethods().size()
					+ classInfo.getFields().size();
		}

		return 0;
	}

	/**
	 *  Add a new global mapping name.
	 */
	public void addField(String newField) {
		// The name is only added to the Vector; the matching Hashtable entry is put by
		// MappingTableModel.addGlobalMapping.
		globalFields.add(newField);
	}

	/**
	 * Remove a global mapping.
	 */
	public void removeField(String field) {
		// Vector.remove drops only the first equal entry, so a duplicated name leaves later copies
		// in place.
		globalFields.remove(field);
	}

	/**
	 * Update to new name.
	 */
	public void updateFieldName(String oldName, String newName) {
		// If oldName is not present, indexOf yields -1 and setElementAt throws
		// ArrayIndexOutOfBoundsException.
		globalFields.setElementAt(newName, globalFields.indexOf(oldName));
	}

	/**
	 * Get the Java class name for this tree node.
	 */
	public String getFullClassname() {
		// Non-class nodes have no ClassInfo, so the name given to the constructor is returned.
		return isClass() ? classInfo.sourceClass.toString() : name;
	}

	/**
	 * Get the type library name for the class.
	 */
	public String getCOMName() {
		// Reads classInfo, so this is only valid on class nodes; the interface name is chosen when
		// the class is not creatable, otherwise the class name.
		return classInfo.isNotCreatable() ? classInfo.getIdlInterfaceName()
				: classInfo.getIdlClassName();
	}

	/**
	 * Show only the Java name without the package name in the tree.
	 */
	public String toString() {
		return name;
	}
	
	/**
	 * XORs each character with a five-value key picked by position modulo 5; for example, the
	 * character at index 7 uses the key for 7 % 5 = 2. Running the result through again restores
	 * the input.
	 */
	private static String decodeString(String st) {
		char ca[] = st.toCharArray();
		int length = ca.length;
		char c;
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
				case 0:
					c = 0x41;
					break;
				case 1:
					c = 0x71;
					break;
				case 2:
					c = 0x1b;
					break;
				case 3:
					c = 0x40;
					break;
				default:
					c = 0x1a;
			}
			ca[i] ^= c;
		}
		return new String(ca);
	}
}
