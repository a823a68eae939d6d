package com.daldenor.voice.base;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * ButterKnife.bind finds a class's binding by the name X_ViewBinding and, when there is none,
 * uses its superclass's. A screen with @BindView/@OnClick members but no X_ViewBinding of its own
 * would keep those members unbound; this binds them from their annotations as the generated
 * binding would: each @BindView view is required and of the field's type, each @OnClick id gets a
 * click listener calling the method (with the view when it takes one).
 */
public final class UnboundViews {

    private UnboundViews() {
    }

    /** Binds the members of target's classes below the nearest class that has an X_ViewBinding. */
    public static void bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && !hasBinding(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind != null) {
                    bindField(target, source, field, bind.value());
                }
            }
            for (Method method : cls.getDeclaredMethods()) {
                OnClick click = method.getAnnotation(OnClick.class);
                if (click != null) {
                    for (int id : click.value()) {
                        bindClick(target, source, method, id);
                    }
                }
            }
        }
    }

    private static boolean hasBinding(Class<?> cls) {
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            return true;
        }
        try {
            Class.forName(name + "_ViewBinding", false, cls.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static View required(View source, int id, String what) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + what + " was not found.");
        }
        return view;
    }

    private static void bindField(Object target, View source, Field field, int id) {
        String what = "field '" + field.getName() + "'";
        View view = required(source, id, what);
        if (!field.getType().isInstance(view)) {
            throw new IllegalStateException("View '" + source.getResources().getResourceEntryName(id) + "' with ID " + id
                    + " for " + what + " was of the wrong type (" + view.getClass().getName() + ").");
        }
        try {
            field.setAccessible(true);
            field.set(target, view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bindClick(Object target, View source, Method method, int id) {
        View view = required(source, id, "method '" + method.getName() + "'");
        method.setAccessible(true);
        final boolean withView = method.getParameterTypes().length == 1;
        view.setOnClickListener(v -> {
            try {
                if (withView) {
                    method.invoke(target, v);
                } else {
                    method.invoke(target);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        });
    }
}
