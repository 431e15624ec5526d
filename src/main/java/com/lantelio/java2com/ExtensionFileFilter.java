package com.lantelio.java2com;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files with the given extension in a file chooser.
 */
class ExtensionFileFilter extends FileFilter {

  private String extension;
  private String description;

  ExtensionFileFilter(String extension, String description) {
    // The extension is lower-cased here and names are lower-cased in accept, so matching ignores
    // case.
    this.extension = extension.toLowerCase();
    this.description = description;
  }

  public boolean accept(File f) {
    // Folders always pass so that the chooser can browse into them. With ".xml", Data.XML passes.
    return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
  }

  public String getDescription() {
    return description;
  }
}
