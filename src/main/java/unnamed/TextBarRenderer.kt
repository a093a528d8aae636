/*
 * Draws white, centered text on partly transparent, full-width bars onto a Canvas, either into a
 * new ARGB_8888 bitmap or onto a given canvas, and also toggles system bar layout flags, runs a
 * block under a timeout and test-resolves camera use cases against an adapter. createTextBarBitmap
 * hands its canvas to drawTextBars, which calls drawTextBar once per item. Each level logs through
 * ErrorLog and swallows its own failures, so a bad item is skipped rather than stopping the rest.
 * runWithTimeoutOrNull builds the TimeoutScope and passes it to startTimeout.
 */
@file:JvmName("TextBarRenderer")

package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.util.Range
import android.view.View
import android.view.Window
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.min

@JvmField
var cachedInstance:CachedInstance?=null

const val DISABLED_ALPHA=0.38f

/**
 * Has to be set before simulateAddUseCases is called; while it is null, that call ends in
 * Errors.illegalState.
 */
@JvmField
var cameraUseCaseAdapterProvider:UseCaseAdapterProvider?=null

fun createTextBarBitmap(items:ArrayList<TextBarItem>,
                        width:Int,
                        height:Int):Bitmap?{
    try{
        // A zero or negative size or an empty list fails here; the outer catch logs it and the
        // function returns null.
        require(width>0&&height>0
                &&items.isNotEmpty()){
            "Die Video-Textbalken sind ungültig."
        }
        val bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888)
        try{
            drawTextBars(Canvas(bitmap),width,height,items)
            return bitmap
        }
        catch(error:Exception){
            // The bitmap is recycled before the error goes on to the outer catch, so a failed draw
            // returns null without keeping the bitmap.
            bitmap.recycle()
            throw error
        }
    }
    catch(error:Exception){
        ErrorLog.error("Der Video-Textbalken konnte nicht erstellt werden.",error)
        return null
    }
}

fun drawTextBar(canvas:Canvas,width:Int,height:Int,text:String,mediumSize:Float){
    try{
        require(width>0&&height>0
                &&!StringUtils.isBlank(text)&&abs(mediumSize).isFinite()){
            "Text oder Mediengröße ist ungültig."
        }

        val widthValue=width.toFloat()
        val heightValue=height.toFloat()
        // The smaller of 3.8% of the height and 6% of the width, never below 12, as the editor's
        // preview sizes it. For example, 1080x1920 gives min(72.96, 64.8) = 64.8.
        val fontSize=min(heightValue*0.038f,widthValue*0.060f).coerceAtLeast(12f)
        // Text wraps at 90% of the width; at width 1080 that is 972 px, and the translate below
        // shifts the layout by (1080 - 972) / 2 = 54 px to center it.
        val textWidth=(widthValue*0.90f).toInt().coerceAtLeast(1)

        fun layout():StaticLayout{
            val paint=TextPaint(Paint.ANTI_ALIAS_FLAG).apply{
                color=Color.WHITE
                textSize=fontSize
                typeface=Typeface.create("sans-serif-medium",Typeface.NORMAL)
            }
            return StaticLayout.Builder
                .obtain(text,0,text.length,paint,textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .setLineSpacing(0f,1.18f)
                .build()
        }

        val textLayout=layout()

        val verticalPadding=fontSize*0.90f
        // The bar is the text height plus 90% of the font size, capped at the full height; a
        // layout 150 px tall at font size 64.8 gives 150 + 58.32 = 208.32.
        val barHeight=(textLayout.height+verticalPadding)
            .coerceAtMost(heightValue)
        val halfBarHeight=barHeight/2f
        // mediumSize is the bar center as a fraction of the height, clamped so the whole bar stays
        // on the canvas: with a 208.32 bar on 1920, 0.5 centers it at 960 (top 855.84), while 0.0
        // is pushed to 104.16 so the top sits at 0.
        val centerY=(heightValue*mediumSize)
            .coerceIn(halfBarHeight,heightValue-halfBarHeight)
        val top=centerY-halfBarHeight
        val barPaint=Paint(Paint.ANTI_ALIAS_FLAG).apply{
            color=Color.argb(148,0,0,0)
        }
        canvas.drawRect(0f,top,widthValue,top+barHeight,barPaint)

        // The restore in finally undoes the translate even if drawing throws, so the next bar
        // starts from untranslated coordinates.
        canvas.save()
        try{
            canvas.translate(
                (width-textWidth)/2f,
                top+(barHeight-textLayout.height)/2f
            )
            textLayout.draw(canvas)
        }
        finally{
            canvas.restore()
        }
    }
    catch(error:RuntimeException){
        ErrorLog.error("Der Textbalken konnte nicht gezeichnet werden.",error)
    }
}

fun drawTextBars(canvas:Canvas,width:Int,height:Int,items:ArrayList<TextBarItem>){
    try{
        require(items.isNotEmpty()){"Es sind keine Textbalken vorhanden."}
        // drawTextBar catches its own RuntimeException, so an invalid or failing item is logged
        // and the remaining items are still drawn.
        for(item in items)
            drawTextBar(canvas,width,height,item.text,item.position)
    }
    catch(error:RuntimeException){
        ErrorLog.error("Die Textbalken konnten nicht gezeichnet werden.",error)
    }
}

@Suppress("DEPRECATION")
fun setSystemBarsHidden(window:Window,hidden:Boolean){
    when{
        Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM->{
            WindowInsetsHelper.setFitsApi35(window,hidden)
        }
        Build.VERSION.SDK_INT>=Build.VERSION_CODES.R->{
            WindowInsetsHelper.setFitsApi30(window,hidden)
        }
        else->{
            // Older releases toggle the layout flags directly on the decor view.
            val decor=window.decorView
            val flags=decor.systemUiVisibility
            // When hidden is true the three layout flags are cleared, otherwise they are added;
            // all other bits of systemUiVisibility stay as they are.
            decor.systemUiVisibility=if(hidden)
                flags and
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
            else{
                flags or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }
}

// Schedules the timeout for the scope, disposes it on completion and starts the block undispatched.
fun startTimeout(scope:TimeoutScope,block:suspend TimeoutScope.()->Any?):Any?{
    val handle=DelaySupport.delayOf(scope.continuation.context)
        .scheduleTimeout(scope.timeMillis,scope,scope.context)
    CompletionHandlers.register(scope,true,DisposeOnDone(handle))
    return UndispatchedStart.startIgnoringTimeout(scope,false,scope,block)
}

@Throws(AdapterException::class)
fun simulateAddUseCases(cameraInfo:CameraInfoSource,spec:SessionSpec,featureGroup:FeatureGroup){
    val provider=cameraUseCaseAdapterProvider
    if(provider!=null){
        val cameraId=cameraInfo.cameraId()
        val camera=(provider.cameraRegistry as CameraRegistry).getCamera(cameraId)
        val cameraKey=AdapterCameraKey(camera.info(),CameraConfigs.DEFAULT_CONFIG)
        val settings=LayoutSettings.DEFAULT
        val adapter=UseCaseAdapter(camera,null,cameraKey,null,settings,settings,
            provider.coordination as CameraCoordination,
            provider.surfaceManager as SurfaceManager,
            provider.configSource as UseCaseConfigSource)
        synchronized(adapter.lock){}
        val effects=spec.effects as List<*>
        synchronized(adapter.lock){
            adapter.effects=effects
        }
        synchronized(adapter.lock){}
        val frameRange=spec.frameRate as Range<*>
        synchronized(adapter.lock){
            adapter.frameRange=frameRange
        }
        val useCases=spec.useCases as List<*>
        Log.d("CameraUseCaseAdapter",
            "simulateAddUseCases: appUseCasesToAdd = $useCases, featureGroup = $featureGroup")
        synchronized(adapter.lock){
            val primary=adapter.primaryCamera
            val config=adapter.cameraConfig
            primary.applyConfig(config)
            adapter.secondaryCamera?.applyConfig(config)
            // The set keeps the adapter's current use cases first and drops duplicates, so current
            // [A, B] plus added [B, C] is resolved as [A, B, C].
            val useCaseSet=LinkedHashSet<Any?>(adapter.appUseCases)
            useCaseSet.addAll(useCases)
            // The state captured here is restored in finally, so resolving acts as a trial that
            // leaves the use cases as they were whether it succeeds or throws.
            val states=UseCaseAdapter.captureUseCaseState(useCaseSet,featureGroup)
            // Resolves the current and added use cases together; a rejected combination is rethrown.
            try{
                adapter.resolveUseCases(useCaseSet,adapter.secondaryCamera!=null)
            }
            catch(error:IllegalArgumentException){
                throw AdapterException(error)
            }
            finally{
                UseCaseAdapter.restoreUseCaseState(states)
            }
        }
        return
    }
    Errors.illegalState("mCameraUseCaseAdapterProvider must be initialized first!")
}

suspend fun runWithTimeoutOrNull(timeMillis:Long,block:suspend TimeoutScope.()->Any?):Any?{
    // A zero or negative limit returns null without running the block.
    if(timeMillis<=0L)return null
    // Holds the scope made inside the lambda so the catch below can compare it by identity.
    val scopeHolder=MutableHolder()
    try{
        // If startTimeout returns the suspension marker, the caller suspends until the scope
        // completes; any other value is returned at once.
        return suspendCoroutineUninterceptedOrReturn{continuation->
            val scope=TimeoutScope(timeMillis,continuation)
            scopeHolder.value=scope
            startTimeout(scope,block)
        }
    }
    catch(error:TimeoutCancelledException){
        // Only a timeout raised by this call turns into null.
        if(error.source!==scopeHolder.value)throw error
        return null
    }
}
