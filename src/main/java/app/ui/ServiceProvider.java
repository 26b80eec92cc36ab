package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.lifecycle.a0_2;

import app.adapters.ItemAdapter;
import app.adapters.LanguageAdapter;
import app.bindings.LambdaDispatcher;
import app.data.DataHolder;
import app.icons.LoadingState;

import appinfo.AppInfo;

import collections.ImmutableLists;

import diskcache.LruDiskCache;

import dispatch.IoTaskDispatcher;
import dispatch.TaskDispatcher;

import fetch.NetworkFetcherEntry;
import fetch.NetworkFetcherFactory;

import files.FilePath;
import files.FileStore;
import files.FileSystems;

import flow.StateFlows;

import functions.Function0;

import handles.HandlesViewModel;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import json.JsonEngine;
import json.NamingPolicy;
import json.NumberStrategy;

import jsonsql.SqlSupport;

import jsonutil.FieldExclusion;

import network.HttpClient;

import ranges.RangeUtils;

import registry.ComponentEntry;

import runtime.Reflection;

import sequences.Sequences;

import support.DefaultHolder;
import support.ViewModelFactoryBuilder;

import v4.DispatcherProvider;

/**
 * Builds an object for the given type. Every call returns a new object, except type 11, which
 * returns the shared DefaultHolder.INSTANCE.
 */
public final class ServiceProvider implements Function0 {
    public final int type;

    public ServiceProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Types 0 to 3 and 9 start their flows in the loading state. Type 7 starts at 0
                // and type 10 at a default AppInfo.
                return StateFlows.mutableStateFlow(new LoadingState());
            case 1:
                return StateFlows.mutableStateFlow(new LoadingState());
            case 2:
                return StateFlows.mutableStateFlow(new LoadingState());
            case 3:
                return StateFlows.mutableStateFlow(new LoadingState());
            case 4:
                return new DataHolder();
            case 5:
                return new LanguageAdapter();
            case 6:
                return new ItemAdapter();
            case 7:
                return StateFlows.mutableStateFlow(0);
            case 8: {
                FileStore fileSystem = FileSystems.system;
                TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                IoTaskDispatcher dispatcher = IoTaskDispatcher.INSTANCE;
                FilePath directory = FileSystems.temporaryDirectory.resolve("coil3_disk_cache");
                // 10485760 is 10 × 1024 × 1024, the fallback and minimum size.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // The mkdir result is ignored, so an existing directory is fine. If the path
                    // is still unusable, StatFs throws and the 10 MB size is kept.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs fs = new StatFs(absolutePath);
                    // For a 64 GiB volume, 0.02 × 68719476736 ≈ 1374389534 is lowered to
                    // 262144000. For 256 MiB, 5368709 is raised to 10485760.
                    long blockCountLong = fs.getBlockCountLong();
                    // two percent of the volume, kept between 10 MB and 250 MB
                    maxSize = RangeUtils.coerceIn((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // the minimum size is used when the volume cannot be read
                }
                return new LruDiskCache(maxSize, dispatcher, fileSystem, directory);
            }
            case 9:
                return StateFlows.mutableStateFlow(new LoadingState());
            case 10:
                return StateFlows.mutableStateFlow(new AppInfo());
            case 11:
                return DefaultHolder.INSTANCE;
            case 12: {
                HttpClient client = new HttpClient();
                return new NetworkFetcherFactory(client);
            }
            case 13: {
                Iterator iterator;
                try {
                    // Type 13 always yields a one-element list. A failure while building it is
                    // rethrown as ServiceConfigurationError.
                    iterator = Arrays.asList(new NetworkFetcherEntry[]{new NetworkFetcherEntry()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return ImmutableLists.copyOf(Sequences.toList(Sequences.asSequence(iterator)));
            }
            case 14: {
                Iterator iterator;
                try {
                    // Type 14 always yields an empty list.
                    iterator = Arrays.asList(new ComponentEntry[0]).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return ImmutableLists.copyOf(Sequences.toList(Sequences.asSequence(iterator)));
            }
            case 15: {
                FieldExclusion exclusion = FieldExclusion.DEFAULT;
                HashMap entries = new HashMap<>();
                ArrayList primary = new ArrayList<>();
                ArrayList secondary = new ArrayList<>();
                NumberStrategy objectStrategy = JsonEngine.defaultObjectStrategy;
                NumberStrategy numberStrategy = JsonEngine.defaultNumberStrategy;
                ArrayDeque pending = new ArrayDeque<>();
                NamingPolicy namingPolicy = NamingPolicy.DEFAULT;
                Objects.requireNonNull(namingPolicy);
                // primary and secondary are empty here, so combined ends up empty with capacity 3.
                // The order is primary reversed, then secondary reversed.
                int size = primary.size();
                int capacity = secondary.size() + size + 3;
                ArrayList combined = new ArrayList<>(capacity);
                combined.addAll(primary);
                Collections.reverse(combined);
                ArrayList reversedSecondary = new ArrayList<>(secondary);
                Collections.reverse(reversedSecondary);
                combined.addAll(reversedSecondary);
                boolean sqlSupported = SqlSupport.supported;
                // The engine gets new collections, not the ones built above.
                HashMap entriesCopy = new HashMap<>(entries);
                ArrayList primaryCopy = new ArrayList<>(primary);
                ArrayList secondaryCopy = new ArrayList<>(secondary);
                ArrayList pendingCopy = new ArrayList<>(pending);
                return new JsonEngine(exclusion, entriesCopy, namingPolicy, primaryCopy, secondaryCopy, combined, objectStrategy, numberStrategy, pendingCopy);
            }
            case 16:
                return new a0_2();
            case 17: {
                ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
                LambdaDispatcher initializer = new LambdaDispatcher(15);
                // The factory knows only HandlesViewModel.
                builder.addInitializer(Reflection.getOrCreateKotlinClass(HandlesViewModel.class), initializer);
                return builder.build();
            }
            case 18:
                // Types 18 and 19 give new empty lists, and 4, 20 and 21 give a new DataHolder
                // each.
                return new ArrayList<>();
            case 19:
                return new ArrayList<>();
            case 20:
                return new DataHolder();
            case 21:
                return new DataHolder();
            default: {
                // Work posted to this Handler runs on the main thread.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            }
        }
    }
}
