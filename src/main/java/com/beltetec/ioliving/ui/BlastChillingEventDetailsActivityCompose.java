/*
 * Hosts a Compose details screen for one event, whose id comes from the "event_id" intent extra,
 * and keeps all screen state in mutable-state holders that the composable content reads and
 * writes. onCreate loads the stored activity session, the shared data handler and both item lists,
 * then sets up an edge-to-edge window, a back handler and the content. onResume activates
 * resumeToken, asks the repository view model for fresh details and restarts a lifecycle-scoped
 * sync job. onPause deactivates the token, bumps its generation and cancels that job. onCreate
 * must run first, because refreshEventDetails and isSessionActive throw while dataHandler or
 * activitySession is unset.
 */
package com.beltetec.ioliving.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import unnamed.BlastChillingRecord;
import unnamed.BlastChillingRepository;
import unnamed.ComposableBlock;
import unnamed.ComposeViewSetup;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import unnamed.CoroutineLauncher;
import unnamed.DataHandler;
import unnamed.DetailsScreenContent;
import kotlin.collections.EmptyList;
import unnamed.HealthMonitor;
import unnamed.FetchBlastChillingLambda;
import unnamed.HostContext;
import unnamed.i53;
import unnamed.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.ResumeSyncLambda;
import unnamed.ResourceHolder2;
import unnamed.SessionTracker;
import unnamed.SessionStore;
import unnamed.SessionViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.StateUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ViewModelProducer;
import unnamed.ViewModelStoreSupplier;
import unnamed.ActivitySession;

public final class BlastChillingEventDetailsActivityCompose extends HostContext {
   public static final int $stable;
   /**
    * Shared between the lifecycle methods and refreshEventDetails, which does nothing while
    * current() returns null and otherwise hands that value to the HealthMonitor callback.
    */
   public final SessionTracker resumeToken = new SessionTracker();
   /**
    * Falls back to 0 when the launching intent carries no "event_id" extra.
    */
   public int eventId;
   /**
    * Each onResume cancels the previous job before storing a new one, so this field holds the only
    * sync job launched here.
    */
   public Job refreshJob;
   /**
    * Starts true so the first frame shows loading; refreshEventDetails sets it true again only
    * when no record has been shown.
    */
   public final MutableState isLoading;
   /**
    * While true, refreshEventDetails returns at once, so refreshes never overlap a busy state.
    */
   public final MutableState isBusy;
   public final MutableState eventState;
   public final MutableState eventDetailsState;
   public final MutableState sessionState;
   public final MutableState errorState;
   public final MutableState selectedItemState;
   public final MutableState pendingActionState;
   public final i53 changeCounter;
   public final MutableState notesText;
   public final MutableState commentText;
   public final MutableState labelText;
   public final MutableState isEditing;
   /**
    * Both lists stay empty until onCreate fills them from dataHandler.
    */
   public List originalItems;
   public List currentItems;
   public boolean isReady;
   public ActivitySession activitySession;
   public DataHandler dataHandler;
   /**
    * Resolved lazily, so the repository is first created on the first refreshEventDetails call.
    */
   public final ViewModelLazy eventViewModel = new ViewModelLazy(
         Reflection.getOrCreateKotlinClass(BlastChillingRepository.class),
         new ViewModelStoreSupplier(this, (byte)0),
         new ViewModelProducer(this, (byte)0)
      );
   public final ViewModelLazy sessionViewModel = new ViewModelLazy(
         Reflection.getOrCreateKotlinClass(SessionViewModel.class),
         new ViewModelStoreSupplier(this, (byte)2),
         new ViewModelProducer(this, (byte)2)
      );

   /**
    * Every state holder gets its initial value here, before onCreate, so the content never reads
    * an unset holder.
    */
   public BlastChillingEventDetailsActivityCompose() {
      this.isLoading = StateUtils.createCompleted(true);
      this.isBusy = StateUtils.createCompleted(false);
      this.eventState = StateUtils.createCompleted(null);
      this.eventDetailsState = StateUtils.createCompleted(null);
      this.sessionState = StateUtils.createCompleted(null);
      this.errorState = StateUtils.createCompleted(null);
      this.selectedItemState = StateUtils.createCompleted(null);
      this.pendingActionState = StateUtils.createCompleted(null);
      this.changeCounter = new i53(0);
      this.notesText = StateUtils.createCompleted("");
      this.commentText = StateUtils.createCompleted("");
      this.labelText = StateUtils.createCompleted("");
      this.isEditing = StateUtils.createCompleted(false);
      this.originalItems = EmptyList.INSTANCE;
      this.currentItems = EmptyList.INSTANCE;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SessionStore savedSession = SessionStore.INSTANCE;
      this.activitySession = SessionStore.loadSession(this);
      this.eventId = this.getIntent().getIntExtra("event_id", 0);
      DataHandler handler = this.dataHandler = DataHandler.Companion.getInstance(this);
      // new ArrayList takes a shallow copy, so later additions or removals on
      // handler.blastChillingCategories do not change originalItems.
      this.originalItems = new ArrayList<>(handler.blastChillingCategories);
      DataHandler currentHandler = this.dataHandler;
      if (currentHandler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
         throw null;
      } else {
         this.currentItems = currentHandler.getMembers();
         // Edge-to-edge layout plus the transparent status bar below let content draw behind the
         // system bars.
         WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
         Window window = this.getWindow();
         View decorView = this.getWindow().getDecorView();
         int sdk = Build.VERSION.SDK_INT;
         // Dark status bar icons unless the night UI mode is active
         new WindowInsetsControllerCompat(window, decorView)
               .setAppearanceLightStatusBars((this.getResources().getConfiguration().uiMode & 0x30) != 32);
         this.getWindow().setStatusBarColor(this.getColor(android.R.color.transparent));
         // Registered with this activity as lifecycle owner, so the callback is removed when the
         // activity is destroyed.
         this.getOnBackPressedDispatcher().addCallback(this, new ResourceHolder2(this, false, (byte)2));
         DetailsScreenContent content = new DetailsScreenContent(this, (byte)2);
         ComposeViewSetup.setComposeContent(this, new ComposableBlock(-1031829011, true, content));
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      SessionTracker token = this.resumeToken;
      // All three resets together make the token inactive and distinguishable from the one handed
      // out before the pause.
      token.active = false;
      token.generation += 1L;
      token.sessionId = null;
      Job job = this.refreshJob;
      if (job != null) {
         job.cancel(null);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.resumeToken.active = true;
      // Runs after the token is reactivated; if it ran before that line, current() could return
      // null and skip the fetch.
      this.refreshEventDetails();
      Job job = this.refreshJob;
      // Cancelling here keeps a second resume without a pause from leaving an older sync job
      // running.
      if (job != null) {
         job.cancel(null);
      }

      this.refreshJob = CoroutineLauncher.launch(
         LifecycleOwnerKt.getLifecycleScope(this),
         null,
         null,
         new ResumeSyncLambda(this, null, (byte)10),
         3
      );
   }

   /**
    * Returns false once the activity is finishing or destroyed; otherwise asks SessionStore
    * whether the session loaded in onCreate is still the current one.
    */
   public final boolean isSessionActive() {
      if (!this.isFinishing() && !this.isDestroyed()) {
         SessionStore savedSession = SessionStore.INSTANCE;
         ActivitySession session = this.activitySession;
         if (session != null) {
            if (SessionStore.isCurrentSession(this, session)) {
               return true;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("activitySession");
            throw null;
         }
      }

      return false;
   }

   public final void refreshEventDetails() {
      if (!(Boolean)this.isBusy.getValue()) {
         Long currentToken = this.resumeToken.current();
         if (currentToken != null) {
            long token = currentToken;
            // For example, on a later resume with a record already in sessionState, isLoading
            // keeps its current value.
            if ((BlastChillingRecord)this.sessionState.getValue() == null) {
               this.isLoading.setValue(true);
            }

            BlastChillingRepository repository = (BlastChillingRepository)this.eventViewModel.getValue();
            DataHandler handler = this.dataHandler;
            if (handler == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dataHandler");
               throw null;
            }
            // Carries the token read above, so the result handler knows which resume produced the
            // request.
            HealthMonitor callback = new HealthMonitor((byte)0, token, this);
            Integer id = this.eventId;
            CoroutineScope scope = ViewModelKt.getViewModelScope(repository);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Launched in the repository's viewModelScope on the IO dispatcher, so the fetch runs
            // off the main thread and is tied to the view model rather than to this activity.
            CoroutineLauncher.launch(scope, Dispatchers.getIO(), null,
                  new FetchBlastChillingLambda(repository, id, handler, callback, null), 2);
         }
      }
   }

   static {
      $stable = 0;
   }
}
