/*
 * Small local replacement of Android-PickerView (com.bigkoo.pickerview), written for this app.
 * The app only names this type (a field that is never assigned), so it has no members.
 */
package com.bigkoo.pickerview.view;

/** An options picker; the app never builds one. */
public class OptionsPickerView<T> {
}
