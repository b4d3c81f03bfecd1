package com.melnovio.util;

import java.lang.reflect.Method;

public class ReflectionUtil {

	/**
	 * Calls the public method methodName with the given parameter types on target. Returns the
	 * method's result, or null when the method does not exist on this platform or the call fails;
	 * the failure is only logged.
	 */
	public static Object invoke(Object target, String methodName, Object[] args, Class[] parameterTypes) {
		try {
			Method method = target.getClass().getMethod(methodName, parameterTypes);
			return method.invoke(target, args);
		} catch (Exception e) {
			LogUtil.logWarn("ReflectionUtil", "invoke " + methodName + " failed: " + e);
			return null;
		}
	}
}
