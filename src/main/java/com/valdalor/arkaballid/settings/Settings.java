/*
 * Keeps the sound flag and the last nick as static state and stores them in a two-line text file
 * under libGDX external storage. load reads the flag and then the nick, and save writes them in
 * that same order.
 */
package com.valdalor.arkaballid.settings;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	
	private static final String FILE = "stt.ark";
	public static boolean soundEnabled = true;
	public static String lastUserNick = "Player";
	
	private static final String getFileName(){
		return ".arkaballid" + File.separator + FILE;
	}
	
	public static void load() {				
		BufferedReader in = null;
		// Any failure, including a missing file, is swallowed, so the fields keep their defaults
		// or whatever was read before the error.
		try {			
			in = new BufferedReader(new InputStreamReader(Gdx.files.external(getFileName()).read()));
			// A missing first line parses to false, because parseBoolean gives false for null or
			// any text other than "true".
			soundEnabled = Boolean.parseBoolean(in.readLine());
			String tmpNick = in.readLine();
			// An empty or absent nick line leaves the current lastUserNick unchanged.
			if(tmpNick==null || "".equals(tmpNick)) return;
			// Nicks longer than NICK_MAX_LENGHT are cut down to that length.
			if(tmpNick.length()>Consts.NICK_MAX_LENGHT) tmpNick = tmpNick.substring(0, Consts.NICK_MAX_LENGHT);  
			lastUserNick = tmpNick;			
		} catch (Throwable e) {				
		} finally {
			if(in!=null) try { in.close(); } catch (IOException e){}			
		}
	}
	
	public static void save() {		
		BufferedWriter out = null;
		try {			
			// write(false) replaces the file rather than appending to it.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(getFileName()).write(false)));
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			out.write(lastUserNick);
		} catch (Throwable e) {
		} finally {
			if(out!=null) try { out.close(); } catch (IOException e){}
		}
	}	
}
