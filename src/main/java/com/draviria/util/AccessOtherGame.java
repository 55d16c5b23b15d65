/*
 * Shares a state file between apps. initialize sets the file name and must run before reading or
 * writing. The writer creates the file in the caller's own files directory with world-readable
 * mode. The reader opens the same name inside another installed package's context. Contexts arrive
 * as Object and are cast to Context outside the try blocks, so a wrong type throws to the caller.
 */
package com.draviria.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/*
 * Static utilities available 
 * initialize(<state file name> );
 * isPackageInstalled(<Context>,<.apk full name>)
 * getGameStateJsonData(<Context>,<.apk full name>)
 * writeGameStateJsonData(<Context>,<Json data written as string>)
 * 
 */
public class AccessOtherGame {
	private static String stateFile;
	public static void initialize(String _stateFile)
	{
		AccessOtherGame.stateFile=_stateFile;
	}

	public static boolean isPackageInstalled(Object ctx,String pkgName)
	{
       Context myContext=(Context)ctx;
		try
		{
			PackageManager pm = myContext.getPackageManager();
			// A missing package raises an exception that is caught, giving false.
			ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
			return (info!=null);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false;
	}
	
	

	public static String getGameStateJsonData(Object ctx,String packageName) 
	{
		 Context myContext=(Context)ctx;
		String data=null;
		BufferedReader bReader = null;
		try {
			// Opens the named package's context so that openFileInput reads from that app's files
			// directory rather than this one.
			Context otherGameContext =myContext.createPackageContext(packageName, 0) ;		
			FileInputStream fIn    = otherGameContext.openFileInput (stateFile);
			InputStreamReader in        = new InputStreamReader(fIn );
			bReader  = new BufferedReader(in);
			StringBuffer output=new StringBuffer("");
			String line;
			while ((line = bReader.readLine()) != null) 
			{
				// Lines are appended without separators, so line breaks are lost, e.g. "{\n}"
				// becomes "{}". An empty file gives "", and any failure gives null.
				output.append(line);
			}
			data=output.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}finally
		{
			if(bReader!=null)
			{
				try {
					// Closing the reader also closes the wrapped streams.
					bReader.close();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
		return data;
	}
	public static boolean writeGameStateJsonData(Object ctx,String jsonData) 
	{
 	   Context myCtx=(Context)ctx;
		BufferedWriter bWriter = null;
		try {
			// Without MODE_APPEND, this replaces any previous content.
			FileOutputStream fOut        = myCtx.openFileOutput(stateFile, Context.MODE_WORLD_READABLE);
			OutputStreamWriter  oWriter        = new OutputStreamWriter( fOut );
			bWriter     = new BufferedWriter(oWriter);
			bWriter.write(jsonData);
			bWriter.close();
			// Nulling the writer after a clean close stops the finally block from flushing and
			// closing it again. That block only runs cleanup after a failure.
			bWriter = null;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}finally
		{
			if(bWriter!=null){
				try {
					bWriter.flush();
					bWriter.close();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				
			}
		}
		return false;
	}
	
}
