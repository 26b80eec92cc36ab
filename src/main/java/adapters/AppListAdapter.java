package adapters;

import adapter.ItemBinder;
import adapter.ListAdapterBuilder;

import app.bindings.LambdaDispatcher;
import app.datausage.ui.UiCallbacks;

import com.example.softwareupdate.ui.restore_apps.CyriBexFragment;

import cyribex.ShowRestoreDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The restore list's adapt setup (kind 1): rows inflate restore_apps_item (LambdaDispatcher 1) and
 * are bound by UiCallbacks kind 3, whose button hands the kept file to ShowRestoreDialog.
 */
public final class AppListAdapter implements Function1 {
  public final int kind;
  public final CyriBexFragment fragment;
  public final ShowRestoreDialog onRestore;

  public AppListAdapter(int kind, CyriBexFragment fragment, ShowRestoreDialog onRestore) {
    this.kind = kind;
    this.fragment = fragment;
    this.onRestore = onRestore;
  }

  @Override
  public final Object invoke(Object o) {
    ListAdapterBuilder builder = (ListAdapterBuilder) o;
    Intrinsics.checkNotNullParameter(builder, "$this$adapt");
    builder.binder = new ItemBinder(new LambdaDispatcher(1)).addBindListener(new UiCallbacks(this.fragment, this.onRestore));
    return Unit.INSTANCE;
  }
}
