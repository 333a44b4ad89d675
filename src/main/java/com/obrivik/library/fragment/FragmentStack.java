package com.obrivik.library.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * A stack of fragments in one container of an Activity, kept without the FragmentManager's back
 * stack: the top fragment is attached, the ones below it are detached (their views are destroyed,
 * the instances kept). Changes gather in one pending transaction until commit().
 */
public class FragmentStack {

    /**
     * Told after each change, once its transaction has been applied.
     */
    public interface OnStackChangedListener {
        void onStackChanged(int stackSize, Fragment topFragment);
    }

    private static final String STATE_TAGS = FragmentStack.class.getName() + ".tags";

    private final Activity mActivity;
    private final FragmentManager mManager;
    private final int mContainerId;
    private final OnStackChangedListener mListener;
    private final ArrayList<Fragment> mStack = new ArrayList<>();
    private FragmentTransaction mTransaction;

    private FragmentStack(Activity activity, int containerId, OnStackChangedListener listener) {
        mActivity = activity;
        mManager = activity.getFragmentManager();
        mContainerId = containerId;
        mListener = listener;
    }

    public static FragmentStack forContainer(Activity activity, int containerId, OnStackChangedListener listener) {
        return new FragmentStack(activity, containerId, listener);
    }

    public void replace(Class fragmentClass, String tag) {
        replace(fragmentClass, tag, null);
    }

    /**
     * Removes every fragment of the stack; the new fragment becomes the only one.
     */
    public void replace(Class fragmentClass, String tag, Bundle args) {
        FragmentTransaction transaction = transaction();
        for (Fragment fragment : mStack) {
            transaction.remove(fragment);
        }
        mStack.clear();
        add(transaction, fragmentClass, tag, args);
    }

    /**
     * Detaches the current top and adds the new fragment above it.
     */
    public void push(Class fragmentClass, String tag, Bundle args) {
        FragmentTransaction transaction = transaction();
        Fragment top = peek();
        if (top != null) {
            transaction.detach(top);
        }
        add(transaction, fragmentClass, tag, args);
    }

    /**
     * Removes the top and re-attaches the fragment below it. Returns false, changing nothing, when
     * only the root (or nothing) is on the stack.
     */
    public boolean pop(boolean commit) {
        if (mStack.size() <= 1) {
            return false;
        }
        FragmentTransaction transaction = transaction();
        transaction.remove(mStack.remove(mStack.size() - 1));
        transaction.attach(peek());
        if (commit) {
            commit();
            executePendingTransactions();
        }
        return true;
    }

    public Fragment peek() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    /**
     * Commits the pending transaction, if any; the listener runs once it has been applied.
     */
    public void commit() {
        if (mTransaction != null) {
            mTransaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    notifyListener();
                }
            });
            mTransaction.commit();
            mTransaction = null;
        }
    }

    public void executePendingTransactions() {
        mManager.executePendingTransactions();
    }

    /**
     * Saves the tags of the stack, bottom first. The fragments themselves are saved by the
     * FragmentManager.
     */
    public void saveState(Bundle outState) {
        ArrayList<String> tags = new ArrayList<>();
        for (Fragment fragment : mStack) {
            tags.add(fragment.getTag());
        }
        outState.putStringArrayList(STATE_TAGS, tags);
    }

    /**
     * Rebuilds the stack from the saved tags, finding the fragments the FragmentManager restored.
     */
    public void restoreState(Bundle savedInstanceState) {
        mStack.clear();
        ArrayList<String> tags = savedInstanceState.getStringArrayList(STATE_TAGS);
        if (tags != null) {
            for (String tag : tags) {
                Fragment fragment = mManager.findFragmentByTag(tag);
                if (fragment != null) {
                    mStack.add(fragment);
                }
            }
        }
        notifyListener();
    }

    private FragmentTransaction transaction() {
        if (mTransaction == null) {
            mTransaction = mManager.beginTransaction();
        }
        return mTransaction;
    }

    private void add(FragmentTransaction transaction, Class fragmentClass, String tag, Bundle args) {
        Fragment fragment = Fragment.instantiate(mActivity, fragmentClass.getName(), args);
        transaction.add(mContainerId, fragment, tag);
        mStack.add(fragment);
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onStackChanged(mStack.size(), peek());
        }
    }
}
