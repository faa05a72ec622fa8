package com.talrevia.voice;

public class Utils {

	/**
	 * 
	 * @param inPath
	 *            input file path
	 * @param mode
	 *            fix model
	 * @param flush_rate
	 *            flush rate
	 * @param outPath
	 *            output file path
	 * @param outFormat
	 *            output file format
	 * @param quality
	 *            output quality
	 * @return true if fix success
	 */
	public static native boolean fix(String inPath, int mode, int flush_rate,
			String outPath, int outFormat, float quality);

	/**
	 * Values for the mode argument of fix.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_FUNNY = 1;
	public static final int MODE_DASHU = 2;
	public static final int MODE_LUOLI = 3;
	public static final int MODE_ROBOT = 4;
	public static final int MODE_KONGLING = 5;
	public static final int MODE_CHORUS = 6;
	public static final int MODE_JINGSONG = 7;
	public static final int MODE_CUSTOM = 8;

	/**
	 * 加载原生库
	 */
	static {

		// Loaded once when the class initializes, before any fix call; a missing library throws
		// UnsatisfiedLinkError at that point.
		System.loadLibrary("fmodL");
		System.loadLibrary("fmod");
		System.loadLibrary("sound");

	}
}
