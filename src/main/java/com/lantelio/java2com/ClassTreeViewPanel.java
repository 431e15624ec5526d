/*
 * Shows the jars and folders of a class path as a checkable tree. Each location's .class entries
 * become dotted class names, grouped under one node per package. Each location's path is kept in
 * locations in the same order as the tree's top nodes. The class path and the checked classes can
 * be read back as strings, or set from them, which rebuilds or rechecks the tree.
 */
package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The class tree of the main window: the jars and folders of the class path,
 * their packages and classes, each package and class with a check box.
 */
class ClassTreeViewPanel extends JPanel {

  private static final String CLASS_SUFFIX = ".class";

  DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  DefaultTreeModel model = new DefaultTreeModel(root);
  JTree tree = new JTree(model);
  Vector locations = new Vector();

  ClassTreeViewPanel() {
    super(new BorderLayout());
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(new ClassTreeRenderer());
    tree.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path != null && path.getLastPathComponent() instanceof ClassEntry) {
          ClassEntry entry = (ClassEntry) path.getLastPathComponent();
          // Package nodes are also built with isClass true, so a click on a package sets every
          // class under it: checked unless all of them already were.
          if (entry.isClass) {
            entry.setSelected(!entry.isSelected());
            tree.repaint();
          }
        }
      }
    });
    add(new JScrollPane(tree));
  }

  /**
   * Adds a jar with the classes it holds.
   */
  void addJar(String path, String displayName) {
    // A sorted set, so classes come out in name order and a name listed twice is kept once.
    TreeSet names = new TreeSet();
    try {
      ZipFile zip = new ZipFile(path);
      for (Enumeration e = zip.entries(); e.hasMoreElements();)
        addClassName(names, ((ZipEntry) e.nextElement()).getName());
      zip.close();
    } catch (IOException ex) {
      // An unreadable jar adds nothing, neither a tree node nor a class path entry.
      return;
    }
    addLocation(path, displayName, names);
  }

  /**
   * Adds a folder with the classes under it (a jar, when the path is a file).
   */
  void addPath(String path, String displayName) {
    if (new File(path).isFile()) {
      addJar(path, displayName);
      return;
    }
    TreeSet names = new TreeSet();
    listClasses(new File(path), "", names);
    addLocation(path, displayName, names);
  }

  private void listClasses(File dir, String prefix, TreeSet names) {
    String[] files = dir.list();
    // dir.list() returns null for an unreadable folder, which the loop treats as empty.
    for (int i = 0; files != null && i < files.length; i++) {
      File f = new File(dir, files[i]);
      if (f.isDirectory())
        listClasses(f, prefix + files[i] + "/", names);
      else
        addClassName(names, prefix + files[i]);
    }
  }

  private static void addClassName(TreeSet names, String entryName) {
    // For example, com/x/A.class gives com.x.A, while entries not ending in .class, such as
    // resources, are dropped.
    if (entryName.endsWith(CLASS_SUFFIX))
      names.add(entryName.substring(0, entryName.length() - CLASS_SUFFIX.length()).replace('/', '.'));
  }

  private void addLocation(String path, String displayName, TreeSet names) {
    ClassEntry location = new ClassEntry(displayName, null, false);
    Hashtable packages = new Hashtable();
    for (Iterator i = names.iterator(); i.hasNext();) {
      String name = (String) i.next();
      int dot = name.lastIndexOf('.');
      ClassEntry parent = location;
      // With no dot, dot + 1 is 0, so the label is the whole name and the class hangs directly
      // under the location.
      if (dot != -1) {
        String packageName = name.substring(0, dot);
        parent = (ClassEntry) packages.get(packageName);
        // Each package node is made once per location, on its first class; since the names are
        // sorted, packages appear in name order.
        if (parent == null) {
          parent = new ClassEntry(packageName, null, true);
          packages.put(packageName, parent);
          location.add(parent);
        }
      }
      parent.add(new ClassEntry(name.substring(dot + 1), name, true));
    }
    locations.addElement(path);
    root.add(location);
    model.reload();
  }

  String[] getClasspath() {
    return (String[]) locations.toArray(new String[0]);
  }

  String getClasspathString() {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < locations.size(); i++)
      s.append(i == 0 ? "" : File.pathSeparator).append(locations.elementAt(i));
    return s.toString();
  }

  /**
   * Replaces the locations by those of the given class path.
   */
  void setClasspath(String classpath) {
    // Both are cleared together so that getClasspath stays in step with the tree's top nodes.
    root.removeAllChildren();
    locations.clear();
    for (StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator); st.hasMoreTokens();) {
      String path = st.nextToken();
      addPath(path, path);
    }
    model.reload();
  }

  String getSelectedClassesCommaSeparatedList() {
    StringBuffer s = new StringBuffer();
    for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      // Package and location nodes have a null className, so only classes are listed, in tree
      // order, as in "a.B,a.C".
      if (node instanceof ClassEntry && ((ClassEntry) node).className != null && ((ClassEntry) node).isSelected())
        s.append(s.length() == 0 ? "" : ",").append(((ClassEntry) node).className);
    }
    return s.toString();
  }

  void setClassesSelected(String list) {
    Vector names = new Vector();
    for (StringTokenizer st = new StringTokenizer(list, ","); st.hasMoreTokens();)
      names.addElement(st.nextToken().trim());
    for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      // Every class node is set, so classes missing from the list become unchecked; listed names
      // found in no location are ignored.
      if (node instanceof ClassEntry && ((ClassEntry) node).className != null)
        ((ClassEntry) node).setSelected(names.contains(((ClassEntry) node).className));
    }
    tree.repaint();
  }
}
