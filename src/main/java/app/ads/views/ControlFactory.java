/*
 * Creates the views the layout layer asks for and keeps each one bound to theme values. For every
 * view it lazily builds a ComponentRegistry in a WeakHashMap keyed by that view; each component
 * holds a theme key (color, font, image) and applies the resolved value when update runs, so
 * refreshComponents can re-theme every live view at once. Images are never set directly: a
 * Supplier that builds the drawable and a Consumer that applies it are queued on the shared
 * DelayedResourceLoader with a category and a priority. A DraggableView gets either a swipe
 * handler or a drag handler, never both.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.WeakHashMap;

import app.parts2.Lifecycle;
import app.theme2.ThemeImageKey;
import caching.Cache;
import caching.CacheStore;
import gestures.DragHandler;
import gestures.DragListener;
import gestures.SwipeListener;
import gestures.SwipeTracker;
import imaging.LoaderProvider;
import layout.ColorRef;
import layout.DelayedResourceLoader;
import layout.Host;
import layout.PairKey;
import layout.LoadPriority;
import layout.RenderFactory;
import layout.ResourceCategory;
import layout.ResourceType;
import layout.ScaleMode;
import layout.StringKey;
import layout.StyleKey;
import layout.ThreadPool;
import layout.ValueKey;
import layout.ValueSource;
import layout.View2;
import matrix.MatrixSource;
import matrix.MatrixSources;
import reactive.Consumer;
import reactive.Supplier;
import swipe.SwipeHandler;

public class ControlFactory implements RenderFactory {


  public final Context context;
  /**
   * Keys are held weakly, so an entry can disappear once its view key is garbage collected.
   */
  public final WeakHashMap<ValueSource, ComponentRegistry> components;
  public final ThemedDrawableFactory host;
  /**
   * One loader is shared by every image bind, image load and state drawable built by this factory.
   */
  public final DelayedResourceLoader<Drawable> loader;

  public final Lifecycle config;

  public ControlFactory(Context context, ThemedDrawableFactory host, LoaderProvider imageLoader, ThreadPool threadPool, Lifecycle config) {
    this.context = context;
    components = new WeakHashMap<>();
    this.host = host;
    loader = new DelayedResourceLoader<>(new Cache<>(new CacheStore<>()), imageLoader, null, threadPool);
    this.config = config;
  }

  /**
   * Find-or-create: the first call for a view makes an empty registry and later calls return that
   * same one. Each bind method then looks up its component by class and reuses it, so binding
   * twice replaces the stored key instead of adding a second component.
   */
  public final ComponentRegistry getComponents(ValueSource source) {
    ComponentRegistry target = components.get(source);
    if (target == null) {
      target = new ComponentRegistry();
      components.put(source, target);
    }
    return target;
  }

  //region RenderFactory mappings
  // Factory methods for main components

  @Override
  public final ImageAdTarget createImageView(StyleKey imageName, ScaleMode scale) {
    // Default Medium priority; bindResource also gives the view an id derived from its resolved
    // image name.
    ImageAdTarget image =
      ImageAdTarget.create(context, config, scale);
    bindResource(image, imageName, LoadPriority.Medium);
    return image;
  }

  @Override
  public final ImageItemView createStateImageView(PairKey stateName, LoadPriority priority, MatrixSource onDemand) {
    // Unlike the ThemeImageKey overload, this one takes the caller's priority and matrix source.
    ImageItemView imageView =
      new ImageItemView(context, config, ScaleMode.FitCenter, onDemand);
    loadImage(imageView, stateName, priority);
    return imageView;
  }

  @Override
  public final void bindImage(View2 adsView, StyleKey styleName, LoadPriority priority) {
    // Used when the caller has no matrix source; the target's stored colorFilter becomes the
    // identity source.
    bindImage(adsView, styleName, priority, MatrixSources.identity());
  }

  @Override
  public final NoFadeScrollView createPagerView(float pageSpacing) {
    return new NoFadeScrollView(context, pageSpacing, config);
  }

  @Override
  public final DraggableView createDraggableView() {
    // Same as createDraggableView(false), a non-clickable draggable view.
    return createDraggableView(false);
  }

  @Override
  public final DraggableView createDraggableView(boolean isClickable) {
    // isClickable goes to the ViewNode constructor; the DraggableView constructor also switches
    // off click sounds.
    return new DraggableView(context, isClickable, config);
  }

  @Override
  public final RippleViewPresenter createRipple(ColorRef rippleColor, float cornerRadius) {
    // The color is resolved once here and not registered as a component, so refreshComponents does
    // not recolor the ripple.
    RippleView view = new RippleView(context, host.getColor(rippleColor), cornerRadius);
    return new RippleViewPresenter(this, view);
  }

  @Override
  public final TextLabel createLabel(ValueKey captionName, ColorRef captionColor) {
    // No test id is given, so the label gets no view id.
    return createLabel(captionName, captionColor, null);
  }

  @Override
  public final Host createColorView(ColorRef color) {
    return createColorImageView(color);
  }

  @Override
  public final ImageAdTarget createColorImageView(ColorRef color) {
    // The color goes through a WeakColorTarget component, so a later refreshComponents applies it
    // again.
    ImageAdTarget image = new ImageAdTarget(new ImageView(context), config);
    bindBackgroundColor(image, color);
    return image;
  }

  @Override
  public final void attachSwipeHandler(Host draggable) {
    // Throws ClassCastException unless the host came from createDraggableView.
    DraggableView parent = (DraggableView)draggable;
    // Checks run in order: a second swipe attach fails first, then a swipe on a view that already
    // has a drag handler.
    if (parent.swipeHandler != null) {
      throw new IllegalArgumentException("Swipe event handler already was attached");
    }
    if (parent.dragHandler != null) {
      throw new IllegalArgumentException("Drag and Swipe event handlers both cannot be attached");
    }
    SwipeTracker handler = new SwipeTracker(parent);
    parent.swipeHandler = handler;
    SwipeListener chain = handler.listener;
    // The dispatcher is made once and shared with the drag path, so press, release and cancel
    // actions fire whichever handler is attached.
    if (!(parent.touchDispatcher != null)) {
      parent.touchDispatcher = new TouchDispatcher(parent);
    }
    View.OnTouchListener target = parent.touchDispatcher;
    // This replaces any earlier touch listener on the view. The dispatcher runs first, and the
    // swipe listener sees an event only when the dispatcher returns false, meaning touchHandled
    // was not set during this gesture.
    parent.view.setOnTouchListener(new ChainedTouchListener(target, chain));
  }

  @Override
  public final void bindStateImage(View2 view, ThemeImageKey imageKey) {
    // Throws ClassCastException unless the view is an ImageItemView; the load runs at Medium
    // priority.
    loadImageWithId((ImageItemView)view, imageKey, LoadPriority.Medium);
  }

  @Override
  public final ImageAdTarget createImageView(StyleKey imageName, ScaleMode scale, LoadPriority priority) {
    ImageAdTarget image = ImageAdTarget.create(context, config, scale);
    bindResource(image, imageName, priority);
    return image;
  }

  @Override
  public final ImageItemView createStateImageView(ThemeImageKey stateName) {
    ImageItemView imageView = new ImageItemView(context, config, ScaleMode.FitCenter);
    // Loads at Immediate priority and passes no matrix source, unlike the PairKey overload.
    loadImage(imageView, stateName, LoadPriority.Immediate);
    return imageView;
  }

  @Override
  public final void bindImage(Host view, StyleKey imageName, MatrixSource onDemand) {
    bindImage(view, imageName, LoadPriority.Medium, onDemand);
  }

  @Override
  public final LayoutTrackingWindow createOverlayWindow(View2 anchor){
    // getValue must return an android View, and the overlay is anchored to it.
    View view = (View) anchor.getValue();
    LayoutTrackingWindow window = new LayoutTrackingWindow(view, true);
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    // Copies the host window's flags so the overlay inherits them; the cast needs the anchor's
    // root view to carry WindowManager.LayoutParams.
    int flags = ((WindowManager.LayoutParams) window.anchorView.getRootView().getLayoutParams()).flags;
    params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    // FLAG_NOT_FOCUSABLE leaves key focus in the host window while the overlay is shown.
    params.flags = flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    // With top-left gravity, params.x and params.y are offsets from the top-left corner.
    params.gravity = Gravity.TOP | Gravity.LEFT;
    window.updateLayoutParams(params);
    // This is set after updateLayoutParams, so the overlay is fully opaque whatever that call
    // wrote.
    params.alpha = 1.0F;
    ViewManager windowManager = (WindowManager) window.view.getContext().getSystemService(Context.WINDOW_SERVICE);
    View content = window.view;
    windowManager.addView(content, params);
    // First layout uses the window size just added; it is redone below at the anchor's size.
    content.layout(0, 0, params.width, params.height);
    window.layoutListener = window.new LayoutChangeListener();
    // The final size matches the anchor's current size; for example, a 300x120 anchor gives
    // content laid out at 0,0,300,120.
    window.view.layout(0, 0, view.getWidth(), view.getHeight());
    return window;
  }

  @Override
  public final void attachDragHandler(Host draggable, SwipeHandler handler) {
    DraggableView parent = (DraggableView)draggable;
    // Mirrors attachSwipeHandler: the drag handler is exclusive with the swipe handler and attached once.
    if (parent.dragHandler != null) {
      throw new IllegalArgumentException("Drag event handler already was attached");
    }
    if (parent.swipeHandler != null) {
      throw new IllegalArgumentException("Drag and Swipe event handlers both cannot be attached");
    }
    // The caller's SwipeHandler goes into the DragHandler, and its listener is chained after the
    // shared dispatcher, as in attachSwipeHandler.
    DragHandler dragEvents = new DragHandler(parent, handler);
    parent.dragHandler = dragEvents;
    DragListener chain = dragEvents.listener;
    if (!(parent.touchDispatcher != null)) {
      parent.touchDispatcher = new TouchDispatcher(parent);
    }
    View.OnTouchListener target = parent.touchDispatcher;
    parent.view.setOnTouchListener(new ChainedTouchListener(target, chain));
  }

  @Override
  public final void bindImage(Host view, StyleKey imageName) {
    bindImage(view, imageName, LoadPriority.Medium);
  }

  @Override
  public final void bindBackgroundColor(ValueSource view, ColorRef color) {
    ComponentRegistry source = getComponents(view);
    ControlUpdater callable = source.getComponent(WeakColorTarget.class);
    if (callable == null) {
      callable = new WeakColorTarget(host, view);
      source.addComponent(callable);
    }
    // Stores the key and applies it now: update resolves the color through the host and passes it
    // to applyResource. refreshComponents repeats this after a theme change.
    callable.source = color;
    callable.update();
  }

  @Override
  public final TextLabel createLabel(ValueKey captionName, ColorRef captionColor, String testId) {
    TextLabel textView = new TextLabel(context, testId);
    // internal binding of styles
    ComponentRegistry source = getComponents(textView);
    // The font binding and the color binding are separate components in one registry, so each can
    // be refreshed on its own.
    TypefaceCallback fontBinding = source.getComponent(WeakTypefaceBinding.class);
    if (fontBinding == null) {
      fontBinding = new WeakTypefaceBinding(host, textView);
      source.addComponent(fontBinding);
    }
    fontBinding.font = captionName;
    fontBinding.update();
    // Returns the same registry as above, since it is keyed by the same label.
    source = getComponents(textView);
    ControlUpdater callable = source.getComponent(WeakColorBinding.class);
    if (callable == null) {
      callable = new WeakColorBinding(host, textView);
      source.addComponent(callable);
    }
    callable.source = captionColor;
    callable.update();
    if (testId != null) {
      String resKey = testId;
      // With a test id, the view id is resolved from it as an Id resource name, so the label can
      // be found by that id.
      int resId = host.resourceIdResolver.getStringId(ResourceType.Id, resKey);
      View idView = (View) textView.getValue();
      if (idView != null) {
        idView.setId(resId);
      }
    }
    return textView;
  }

  @Override
  public final ListContainer createListView(StyleKey dividerImage, boolean isGrid) {
    ListContainer view = new ListContainer(this, isGrid, true, true, true);
    // internal binding of styles
    ComponentRegistry source = getComponents(view);
    ViewStateTarget callable = source.getComponent(ViewStateTarget.class);
    if (callable == null) {
      callable = new ViewStateTarget(host, view);
      source.addComponent(callable);
    }
    // Divider height is fixed at 0 here; only the divider image key comes from the caller.
    callable.dividerKey = dividerImage;
    callable.dividerHeight = 0;
    callable.update();
    // Every list view built here gets the id resolved from this fixed name.
    String resKey = "History";
    int resId = host.resourceIdResolver.getStringId(ResourceType.Id, resKey);
    View idView = (View) view.getValue();
    if (idView != null) {
      idView.setId(resId);
    }
    return view;
  }

  @Override
  public final String getLabel(StringKey captionName) {
    // The key maps to a resource name, the name maps to a Text index, and the platform string at
    // that index is returned from the host's context.
    String resKey = host.resourceNameProvider.resolveLabel(captionName);
    int resId = host.resourceIdResolver.getStringIndex(ResourceType.Text, resKey);
    return host.context.getString(resId);
  }

  @Override
  public final int getColorValue(ColorRef captionColor) {
    return host.getColor(captionColor);
  }

  @Override
  public final Lifecycle getKeyFeedback() {
    return config;
  }

  public final int getImageResourceId(StyleKey imageName) {
    ThemedDrawableFactory factory = this.host;
    // Resolves the image's resource name and returns its Image resource id without loading
    // anything.
    String resKey =  factory.resourceNameProvider.resolveImage(imageName).getImageName();
    return factory.resourceIdResolver.getStringId( ResourceType.Image,resKey);
  }

  // Underlying implementations
  public final void loadImage(ImageItemView image, PairKey imageName, LoadPriority priority) {
    // The background uses a BackgroundStateTarget, kept apart from the ImageStateTarget that
    // loadImageWithId uses for the foreground, so both live in the same registry.
    ComponentRegistry source = getComponents(image);
    BackgroundStateTarget target = source.getComponent(BackgroundStateTarget.class);
    if (target == null) {
      target = new BackgroundStateTarget(host, image);
      source.addComponent(target);
    }
    target.style = imageName;
    target.drawableSpec = target.host.resourceNameProvider.resolvePressableImages(imageName);
    // A background is built only when the resolved spec has a normal image. It is queued with
    // isNested true, which picks the UserData and Unsampled categories.
    if (target.getNormalSpec() != null) {
      StateListDrawable default_ =
      buildStateDrawable(target, priority, true);
      target.applyDrawable(default_);
    }
    // The foreground is loaded next in every case, even when no background was built.
    loadImageWithId(image, imageName, priority);
  }

  public final void loadImageWithId(ImageItemView image, PairKey stateName, LoadPriority priority) {
    String imageName = stateName.name;
    // Skips all work when the view's tag already equals the key name, so rebinding the same key
    // queues no new loads.
    if (image.getTag().equals(imageName)){
      return;
    }
    ComponentRegistry source = getComponents(image);
    ImageStateTarget target = source.getComponent(ImageStateTarget.class);
    if (target == null) {
      target = new ImageStateTarget(host, image);
      source.addComponent(target);
    }
    target.style = stateName;
    target.drawableSpec = target.host.resourceNameProvider.resolvePressableImages(stateName);
    // isNested false puts these loads in the System and Sampled categories. The drawable is
    // applied now while still empty and fills in as the loads complete.
    StateListDrawable buttonState =
    buildStateDrawable(target, priority, false);
    target.applyDrawable(buttonState);
    if (imageName != null) {
      String resKey = imageName;
      // The key name also becomes the view's id, resolved as an Id resource.
      int resId = host.resourceIdResolver.getStringId(ResourceType.Id, resKey);
      View idView = (View) image.getValue();
      if (idView != null) {
        idView.setId(resId);
      }
    }
  }

  public final void bindBackgroundImage(ViewNode control, StyleKey imageName) {
    if (control.view == null) {
      throw new UnsupportedOperationException("Invalid control type passed in.");
    }
    // Do nothing if we already loaded image key required
    if (control.getTag().equals(imageName.name)) {
      return;
    }
    ComponentRegistry source = getComponents(control);
    ViewBackgroundTarget target = source.getComponent(ViewBackgroundTarget.class);
    if (target == null) {
      target = new ViewBackgroundTarget(host, control.view);
      source.addComponent(target);
    }
    // The key is stored before queuing because the supplier builds from this target at the time
    // the loader calls it.
    target.adRequest = imageName;
    Supplier<Drawable> initializer = new ImageStateSupplier(target);
    Consumer<Drawable> applyCallback = new ImageViewUpdater(target);
    // Background images always load last (Critical adds the longest delay), whatever the caller needs.
    loader.enqueue(initializer, applyCallback, ResourceCategory.System, LoadPriority.Critical);
  }

  public final void bindImage(View2 view, StyleKey imageName, LoadPriority priority, MatrixSource onDemand) {
    // getValue must be an ImageView or null: another type throws ClassCastException, and null
    // throws UnsupportedOperationException.
    if ((ImageView)view.getValue() == null){
      throw new UnsupportedOperationException("Invalid control type passed in.");
    }
    // Do nothing if we already loaded image key required
    if (view.getTag().equals(imageName.name)){
      return;
    }
    // Reuses this view's WeakDrawableTarget, the same one bindResource uses, so the latest key and
    // matrix overwrite earlier ones.
    WeakDrawableTarget image = getImageState(view);
    image.adRequest = imageName;
    // The priority overload passes the identity matrix; the matrix overload passes the caller's matrix.
    image.colorFilter = onDemand;

    Supplier<Drawable> initializer = new ImageSupplier(image);
    Consumer<Drawable> applyCallback = new ImageCallback(image);
    // Unlike bindBackgroundImage, the caller's priority is used.
    loader.enqueue(initializer, applyCallback, ResourceCategory.System, priority);
  }

  public final WeakDrawableTarget getImageState(View2 control) {
    ComponentRegistry source = getComponents(control);
    WeakDrawableTarget target = source.getComponent(WeakDrawableTarget.class);
    if (target == null) {
      // getValue must implement ImageViewWrapper, or the cast throws.
      target = new WeakDrawableTarget(host, (ImageViewWrapper)control.getValue());
      source.addComponent(target);
    }
    return target;
  }

  public final StateListDrawable buildStateDrawable(StateDrawableTarget control, LoadPriority priority, boolean isNested) {
    // Returned at once and empty. The consumers below add each state as its load finishes, so
    // callers apply it before any image is present.
    StateListDrawable result = new StateListDrawable();
    // isNested true is the background path from loadImage; false is the foreground path from
    // loadImageWithId.
    ResourceCategory serviceType =
      isNested ? ResourceCategory.UserData : ResourceCategory.System;
    Supplier<Drawable> defaultStateProvider = new FrameSupplierAdapter(control);
    Consumer<Drawable> defaultStateConsumer = new StateDrawableListener(control, result);
    loader.enqueue(defaultStateProvider, defaultStateConsumer, serviceType, priority);
    // The pressed state is queued only when the spec has a pressed image; otherwise the drawable
    // holds just the default state.
    if (control.getPressedSpec() != null) {
      // For example, the foreground queues System and then Sampled, and the background queues
      // UserData and then Unsampled; both loads use the caller's priority.
      ResourceCategory smallPriority =
        isNested ? ResourceCategory.Unsampled : ResourceCategory.Sampled;
      Supplier<Drawable> pressedStateProvider =
        new PressedStateSupplier(control);
      Consumer<Drawable> pressedStateConsumer =
        new StateDrawableConsumer(control, result);
      loader.enqueue(pressedStateProvider, pressedStateConsumer, smallPriority, priority);
    }
    return result;
  }

  public final void bindResource(ImageAdTarget image, StyleKey imageName, LoadPriority priority) {
    // Unlike bindImage, there is no tag check and no null check, so each call queues a new load.
    WeakDrawableTarget target = getImageState(image);
    target.adRequest = imageName;
    Supplier<Drawable> initializer = new ValueSupplierAdapter(target);
    Consumer<Drawable> applyCallback = new DrawableConsumerAdapter(target);
    loader.enqueue(initializer, applyCallback, ResourceCategory.System, priority);
    // The view id comes from the resolved image name, not from the key's own name.
    String resKey = host.resourceNameProvider.resolveImage(imageName).getImageName();
    int resId = host.resourceIdResolver.getStringId( ResourceType.Id,resKey);
    View idView = (View) image.getValue();
    if (idView != null) {
      idView.setId(resId);
    }
  }
  // Image view showing the five given images as one layered drawable
  public final ImageWidget createLayeredDrawableView(StyleKey baseLayer, StyleKey overlayLayer, StyleKey pressedLayer, StyleKey focusedLayer, StyleKey disabledLayer) {
    ImageWidget view = new ImageWidget(context);
    ComponentRegistry source = getComponents(view);
    LayeredDrawableUpdater callable = source.getComponent(LayeredDrawableUpdater.class);
    if (callable == null) {
      callable = new LayeredDrawableUpdater(host, view);
      source.addComponent(callable);
    }
    callable.baseLayer = baseLayer;
    callable.overlayLayer = overlayLayer;
    callable.pressedLayer = pressedLayer;
    callable.focusedLayer = focusedLayer;
    callable.disabledLayer = disabledLayer;
    // All five keys are set before update, so the first build sees the full set.
    callable.update();
    return view;
  }

  public final void refreshComponents() {
    // Cached drawables are dropped before any update runs, so the updates below do not reuse them.
    for (ThemedDrawableFactory.DrawableCacheEntry entry: host.cache.values()) {
      entry.drawable = null;
    }
    // Walks every registry still in the weak map, so only views that have not been collected are
    // refreshed.
    for (ComponentRegistry node: components.values()) {
      for (ControllerComponent component: node.components) {
        component.update();
      }
    }
  }
  //endregion

}
