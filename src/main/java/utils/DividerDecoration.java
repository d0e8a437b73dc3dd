package utils;

import android.content.Context;

import androidx.recyclerview.widget.m_2;

/** The divider between the in-progress rows. */
public class DividerDecoration extends m_2 {
    public DividerDecoration(Context context, int orientation, Context owner) {
        super(context, orientation);
    }
}
