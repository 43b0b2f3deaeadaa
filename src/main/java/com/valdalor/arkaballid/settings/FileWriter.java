/*
 * Generic helper that serializes one object to a file in an external-storage folder and reads it
 * back. Paths are built as folder, separator, name and suffix.
 */
package com.valdalor.arkaballid.settings;

import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileWriter<T> {
	
	private final String folderName;
	private final String suffix;

	public FileWriter(String folderName,String suffix) {
		this.folderName = folderName;
		this.suffix = suffix;
	}

	private String getFileName(String gameUid) {
		return folderName+File.separator+gameUid+suffix;
	}
	@SuppressWarnings("unchecked")
	protected T readFile(String gameUid) {
		ObjectInputStream ois = null;
		T scores;
		try {
			ois = new ObjectInputStream(Gdx.files.external(getFileName(gameUid)).read());
			// The cast is unchecked, so a file holding another type fails only later, where the
			// value is used as T.
			scores = (T)ois.readObject();
			
		} catch (Exception e) {
			// Any failure, a missing file included, yields null, and callers must handle it.
			scores = null;
		}finally{
			if(ois!=null)
				try {
					ois.close();
				} catch (IOException e) {
				}
		}
		return scores;
	}
	
	protected void writeFile(String fileName, T  object) {
		ObjectOutputStream oos = null;
		try {
 
			if (!Gdx.files.external(folderName).exists()) {
				Gdx.files.external(folderName).mkdirs();
			}
 
			oos = new ObjectOutputStream(Gdx.files.external(getFileName(fileName)).write(false));
			oos.writeObject(object);
			
		} catch (Exception e) {
			// Write errors are printed but not rethrown, so the caller can't tell the write
			// failed.
			e.printStackTrace();
		}finally{
			if(oos!=null)
				try {
					oos.close();
				} catch (IOException e) {
				}
		}
	}
	

}
