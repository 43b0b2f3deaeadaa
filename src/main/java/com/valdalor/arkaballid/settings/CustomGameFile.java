/*
 * Describes one bundled level file. Its name is cut from the file name, and its title is the first
 * line's text before a semicolon. The constructor reads the header at once, and readLines reads
 * the whole file again, refreshing the title and returning the remaining lines. Files sort by
 * name.
 */
package com.valdalor.arkaballid.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CustomGameFile implements Comparable<CustomGameFile>{

	public static final String NUMBER_SEPERATOR = "_";

	private String path;
	private String name;
	private String title;
	private int xSize=-1;
	private int ySize=-1;
	
	 CustomGameFile(String path) {
		this.path=path;
		readHeader();
		// The name is the text between the last underscore and the first dot, so
		// data/lvl/0002_nazwa2.lvl gives nazwa2.
		name = path.substring(path.lastIndexOf(NUMBER_SEPERATOR)+1,path.indexOf("."));
	}
	
	public String getTitle() {
		return title;
	}
	void setTitle(String title) {
		// A null title triggers a fresh header read instead of clearing the field.
		if(title==null){
			readHeader();
		} else {
			this.title = title;
		}
	}
	public String getName() {
		return name;
	}

	public int getxSize() {
		return xSize;
	}
	public int getySize() {
		return ySize;
	}

	void setName(String name) {
		this.name = name;
	}

	void setxSize(int xSize) {
		this.xSize = xSize;
	}
	void setySize(int ySize) {
		this.ySize = ySize;
	}
	public List<String> readLines() throws IOException {
			List<String>  result= new ArrayList<>();
			FileHandle hadle = Gdx.files.internal(path);
			InputStreamReader reader = new InputStreamReader(hadle.read());
			BufferedReader brBufferedReader = new BufferedReader(reader);
			try {
				String readed = brBufferedReader.readLine();
				// The first line only sets the title and is left out of the result. An empty file
				// makes readed null, so split throws here.
				title=readed.split(";")[0];
				// Lines are collected only while the reader reports ready.
				while(brBufferedReader.ready()){
					result.add(brBufferedReader.readLine());
				}
			} finally {
				brBufferedReader.close();
			}

		return result;
	}

	public void readHeader()  {
		// The sizes are set to 8 by 13 on every header read, whatever the file holds.
		xSize=8;
		ySize=13;
		List<String> result = new ArrayList<>();
		FileHandle hadle = Gdx.files.internal(path);
		InputStreamReader reader = new InputStreamReader(hadle.read());
		BufferedReader brBufferedReader = new BufferedReader(reader);
		try {
			String readed = brBufferedReader.readLine();
			title = readed.split(";")[0];
			
		} catch (Exception e) {
		}finally{
			try {
				brBufferedReader.close();
			} catch (IOException e) {
			}  
		}
		
	}

	@Override
	public int compareTo(CustomGameFile o) {
		// Ordering uses only the name, so files with equal names compare as equal.
		return name.compareTo(o.name);
	}
	
}
