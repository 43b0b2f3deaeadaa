/*
 * Every EGL10 call here ignores its arguments, returns false, null or 0 and writes nothing into
 * the arrays it is given, so code that looks up a display, a config or a surface gets nothing back
 * and takes its failure path.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The device's EGL in the Android tests. android-all's own calls native code that Robolectric
 * lacks, and EGLContext loads it outside Robolectric's sandbox, so this one, earlier on the test
 * class path, answers instead: no display, no context, no config.
 */
public class EGLImpl implements EGL10 {

	/**
	 * False, with the count array a4 left untouched: no config is ever chosen.
	 */
	@Override
	public boolean eglChooseConfig(EGLDisplay a0, int[] a1, EGLConfig[] a2, int a3, int[] a4) {
		return false;
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay a0, EGLSurface a1, Object a2) {
		return false;
	}

	/**
	 * Null context; a caller that then tries to make it current also gets false from
	 * eglMakeCurrent.
	 */
	@Override
	public EGLContext eglCreateContext(EGLDisplay a0, EGLConfig a1, EGLContext a2, int[] a3) {
		return null;
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay a0, EGLConfig a1, int[] a2) {
		return null;
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay a0, EGLConfig a1, Object a2, int[] a3) {
		return null;
	}

	/**
	 * No window surface, so nothing is drawn through EGL; frames are driven through
	 * AndroidGraphics instead, as Surface does.
	 */
	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay a0, EGLConfig a1, Object a2, int[] a3) {
		return null;
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay a0, EGLContext a1) {
		return false;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay a0, EGLSurface a1) {
		return false;
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay a0, EGLConfig a1, int a2, int[] a3) {
		return false;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay a0, EGLConfig[] a1, int a2, int[] a3) {
		return false;
	}

	/**
	 * No context is ever current.
	 */
	@Override
	public EGLContext eglGetCurrentContext() {
		return null;
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay() {
		return null;
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int a0) {
		return null;
	}

	/**
	 * Null display, which every call taking an EGLDisplay then receives and ignores.
	 */
	@Override
	public EGLDisplay eglGetDisplay(Object a0) {
		return null;
	}

	/**
	 * Always 0, whatever call came before.
	 */
	@Override
	public int eglGetError() {
		return 0;
	}

	/**
	 * False, and the version array a1 is not filled.
	 */
	@Override
	public boolean eglInitialize(EGLDisplay a0, int[] a1) {
		return false;
	}

	@Override
	public boolean eglMakeCurrent(EGLDisplay a0, EGLSurface a1, EGLSurface a2, EGLContext a3) {
		return false;
	}

	@Override
	public boolean eglQueryContext(EGLDisplay a0, EGLContext a1, int a2, int[] a3) {
		return false;
	}

	@Override
	public String eglQueryString(EGLDisplay a0, int a1) {
		return null;
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay a0, EGLSurface a1, int a2, int[] a3) {
		return false;
	}

	@Override
	public boolean eglReleaseThread() {
		return false;
	}

	/**
	 * Presenting a frame reports failure too.
	 */
	@Override
	public boolean eglSwapBuffers(EGLDisplay a0, EGLSurface a1) {
		return false;
	}

	@Override
	public boolean eglTerminate(EGLDisplay a0) {
		return false;
	}

	@Override
	public boolean eglWaitGL() {
		return false;
	}

	@Override
	public boolean eglWaitNative(int a0, Object a1) {
		return false;
	}
}
