/*
 * A suspend lambda, launched by CyriBexTask after a delete, that runs with no suspension point. It
 * reads the "Deleted Apps" folder, pushes the plain files it finds to the fragment's adapter and
 * returns that list. create makes a fresh instance for each continuation, and invoke creates one
 * and runs it at once with Unit.
 */
package cyribex;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.example.softwareupdate.ui.restore_apps.CyriBexFragment;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import recycler.LifecycleAdapter;

import kotlinx.coroutines.CoroutineScope;
import app.views.NavControllerHelper;

public final class LoadDeletedAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CyriBexFragment fragment;

    /**
     * Arity 2 matches Function2, taking the scope and the continuation.
     */
    public LoadDeletedAppsCoroutine(CyriBexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value passed in is not kept; only the fragment and the new continuation are.
        return new LoadDeletedAppsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call builds its own instance, so separate launches never share coroutine state.
        return ((LoadDeletedAppsCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Lists the plain files in the app's "Deleted Apps" folder, or an empty list if there are none.
    @Override
    public final Object invokeSuspend(Object result) {
        NavControllerHelper.throwOnFailure(result);
        // The folder lives under the app's internal files directory.
        File file = new File(this.fragment.requireContext().getFilesDir(), "Deleted Apps");
        boolean exists = file.exists();
        Collection collection = EmptyList.INSTANCE;
        if (exists && file.isDirectory()) {
            // listFiles returns null on an I/O error, and the result then stays the empty list.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                collection = new ArrayList();
                for (File file2 : listFiles) {
                    // Subdirectories are skipped.
                    if (file2.isFile()) {
                        collection.add(file2);
                    }
                }
            }
        }
        // The list shows the files found, or nothing when there are none.
        LifecycleAdapter.setItems((LifecycleAdapter) this.fragment.adapter$delegate.getValue(), (List) collection);
        // The same list given to the adapter is the coroutine's result.
        return collection;
    }

}
