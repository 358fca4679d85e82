package com.torrono.cms.fc.io;

import java.io.File;

//  The project's File: a java.io.File, so File.createTempFile is also reached as ImFile.createTempFile.
public class ImFile extends File
{
  public ImFile(String pathname)
  {
      super(pathname);
  }

  public ImFile(File parent, String child)
  {
      super(parent, child);
  }
}
