/*
 * An empty Fragment subclass that adds no behavior of its own.
 */
package com.dorronor.shbbiz.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
