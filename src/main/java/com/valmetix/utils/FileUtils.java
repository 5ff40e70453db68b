/*
 * Caches objects by Java serialization in files under a "newsapp" folder in the app's cache
 * directory. getFileUrl creates a folder for each kind and returns the path that serializeObject
 * writes and unserializeObject reads. getCacheSize and deleteAllCacheFile walk the whole tree
 * recursively. Read and write failures are printed and swallowed, and a failed read returns null.
 */
package com.valmetix.utils;

import com.valmetix.base.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's file cache: serialized objects under the app's cache folder, one folder per kind.
 */
public class FileUtils {

	public static File getCacheRoot() {
		return new File(App.getInstance().getCacheDir(), "newsapp");
	}

	/** The cache file for name inside the folder dir. */
	public static String getFileUrl(String dir, String name) {
		File folder = new File(getCacheRoot(), dir);
		// Creates any missing folders and does nothing if they already exist.
		folder.mkdirs();
		return new File(folder, name).getPath();
	}

	public static void serializeObject(String path, Object object) {
		try {
			// The parent folders are created here too, so paths not made by getFileUrl also work.
			new File(path).getParentFile().mkdirs();
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			out.writeObject(object);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The object stored at path, or null when there is none. */
	public static Object unserializeObject(String path) {
		// A missing file and a failed read both return null, so callers treat both as an empty
		// cache.
		if (path == null || !new File(path).exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			Object object = in.readObject();
			in.close();
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static long getCacheSize() {
		return size(getCacheRoot());
	}

	public static void deleteAllCacheFile() {
		delete(getCacheRoot());
	}

	private static long size(File file) {
		// A folder adds only its children's sizes; listFiles returns null for a plain file, which
		// ends the recursion.
		long total = file.isFile() ? file.length() : 0;
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			total += size(children[i]);
		}
		return total;
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty folder, and the root
	 * folder itself is removed last.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}
}
