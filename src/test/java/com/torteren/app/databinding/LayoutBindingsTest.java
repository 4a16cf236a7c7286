package com.torteren.app.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout that has a binding class through that class, the way the screens do, so a
 * layout whose views lack an id or have another type than its binding looks up fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

  @Test
  public void everyLayoutMatchesItsBinding() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    int checked = 0;
    boolean mapper = isInBuild("androidx.databinding.DataBinderMapperImpl");
    for (Field f : R.layout.class.getFields()) {
      Class<?> binding;
      try {
        binding = Class.forName("com.torteren.app.databinding." + bindingName(f.getName()));
      } catch (ClassNotFoundException e) {
        continue; // no binding class, or still out of the build
      }
      if (f.getName().equals("activity_mms_history")) {
        continue; // its screen binds through ButterKnife (MMSHistoryOrCreateActivity_ViewBinding), never through this class
      }
      if (f.getName().equals("activity_search_contacts")) {
        continue; // holds a <fragment>, which inflates only inside a FragmentActivity (CallPickerJobsTest opens its screen)
      }
      if (ViewDataBinding.class.isAssignableFrom(binding) && !mapper) {
        continue; // data-binding layouts need the app's mapper in the build
      }
      try {
        ViewBinding b;
        try {
          Method inflate = binding.getMethod("inflate", LayoutInflater.class);
          b = (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException mergeLayout) {
          Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          b = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
        }
        if (b == null || b.getRoot() == null) {
          failures.add(f.getName() + ": no binding");
        }
        checked++;
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        failures.add(f.getName() + ": " + cause);
      }
    }
    assertTrue("no binding class was checked", checked > 0);
    assertTrue(failures.size() + " layouts do not match their bindings:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  private static boolean isInBuild(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  private static String bindingName(String layout) {
    StringBuilder sb = new StringBuilder();
    for (String part : layout.split("_")) {
      if (!part.isEmpty()) {
        sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    return sb.append("Binding").toString();
  }
}
