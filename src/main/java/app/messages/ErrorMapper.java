/*
 * Builds a three-element list from a caught Throwable: its toString first, its simple class name
 * second, then its cause and the stack trace text from Log.
 */
package app.messages;

import android.util.Log;

import java.util.ArrayList;

/** Turns an error thrown inside a call into the reply Dart reads as an error: code, message, details. */
public final class ErrorMapper {
  private ErrorMapper() {}

  public static ArrayList<Object> wrapError(Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    // A null cause prints as the text "null".
    errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }
}
