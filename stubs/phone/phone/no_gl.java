// Stand-in for the phone's GPU, part of the stand-in phone: a libGDX GL20 and a javax GL10 that
// draw nothing. Shaders compile, programs link, gen and create calls and location look-ups hand
// out fresh names, and every other call does nothing.
package phone;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class no_gl implements InvocationHandler {

    int names;

    static Object create() {
        return Proxy.newProxyInstance(no_gl.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, new no_gl());
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location")) {
            if (type == int.class) {
                return ++names;
            }
            IntBuffer out = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) {
                out.put(out.position() + i, ++names);
            }
        } else if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
        }
        if (type == int.class) {
            return 0;
        } else if (type == boolean.class) {
            return false;
        } else if (type == String.class) {
            return "";
        }
        return null;
    }
}
