package net.renladex.adapter;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultMethodHandlerTest {
    public interface Greeter {
        default String greet(String name) { return "hi " + name; }
    }

    @Test
    public void defaultMethodsRunAndParametersAreDescribed() throws Throwable {
        Method greet = Greeter.class.getMethod("greet", String.class);
        Object proxy = Proxy.newProxyInstance(Greeter.class.getClassLoader(), new Class[] {Greeter.class}, (p, m, a) -> null);
        DefaultMethodHandler handler = new DefaultMethodHandler(0);
        assertTrue(handler.isDefaultMethod(greet));
        assertEquals("hi ada", handler.invokeDefaultMethod(greet, Greeter.class, proxy, new Object[] {"ada"}));
        assertEquals("parameter #1", new DefaultMethodHandler(1).describeParameter(greet, 0));
    }
}
