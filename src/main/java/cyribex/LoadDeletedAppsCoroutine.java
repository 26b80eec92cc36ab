package cyribex;

import support.NavControllerHelper;

import base.Unit;

import collections.EmptyList;

import continuation.Continuation;

import lambdas.ContinuationImpl;

import com.example.softwareupdate.ui.restore_apps.CyriBexFragment;

import functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import coroutines.CoroutineScope;

/**
 * Coroutine that loads the deleted-apps files for one fragment. Each run gets a fresh instance
 * from create.
 */
public final class LoadDeletedAppsCoroutine extends ContinuationImpl implements Function2 {
    public final CyriBexFragment fragment;

    public LoadDeletedAppsCoroutine(CyriBexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new LoadDeletedAppsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope is only cast. A new instance starts with Unit as its resume value.
        return ((LoadDeletedAppsCoroutine) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    // Lists the plain files in the app's "Deleted Apps" folder, or an empty list if there are none.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure, before any file access.
        NavControllerHelper.throwOnFailure(result);
        File file = new File(this.fragment.requireContext().getFilesDir(), "Deleted Apps");
        boolean exists = file.exists();
        Collection collection = EmptyList.INSTANCE;
        if (exists && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O error, which also leaves the empty list.
            // Subdirectories are skipped.
            if (listFiles != null) {
                collection = new ArrayList();
                for (File file2 : listFiles) {
                    if (file2.isFile()) {
                        collection.add(file2);
                    }
                }
            }
        }
        return collection;
    }

}
