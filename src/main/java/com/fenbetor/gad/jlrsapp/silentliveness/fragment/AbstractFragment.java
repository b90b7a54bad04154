/*
 * Base fragment whose constructor always attaches an empty argument Bundle, so subclasses start
 * with non-null arguments.
 */
package com.fenbetor.gad.jlrsapp.silentliveness.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class AbstractFragment extends Fragment {
    public AbstractFragment() {
        super();
        setArguments(new Bundle());
    }
}
