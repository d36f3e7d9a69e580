// Stand-in for Android's EGL context, part of the stand-in phone: EGL10's constants construct
// one, and android-all's makes a GLImpl whose native code does not load on the JVM.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
