/*
 * Wraps the legacy Android camera as a B4A object. Initialize adds a SurfaceView sized to a host
 * panel and opens the camera on a background thread. Each of the two steps bumps a shared counter,
 * and whichever one brings it to 2 raises the "<event>_ready" event with true. Once ready,
 * StartPreview binds the surface, and TakePicture raises "<event>_picturetaken". The setters read
 * the current parameters, change one value and write them back. The getters read parameters, and
 * Release removes the view and frees the camera.
 */
package xvs.ACL;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@BA.ActivityObject
@BA.ShortName("AdvancedCamera")
@BA.Author("ExampleAuthor")
public class ACL {
	/**
	 * Static, so one open camera is shared by every instance: Initialize opens it only when null,
	 * and Release on any instance clears it for all.
	 */
	private static Camera c;
	// Reaches 2 once both the camera and the surface are available.
	private AtomicInteger readyCount = new AtomicInteger();
	private SurfaceView sv;
	private BA ba;
	private String eventName;
	/**
	 * Resets the counter and then starts it at 1 if the camera is already open. For example, with
	 * a camera left open by an earlier instance, the counter is 1, surfaceCreated raises it to 2,
	 * and ready fires without opening again. Panel width and height are read from its layout
	 * params, so the panel needs explicit sizes set before this call.
	 */
	public void Initialize(final BA ba, ViewGroup Panel, String EventName) {
		this.ba = ba;
		readyCount.set(0);
		// Lower-cased with the B4A culture so the raised event names match B4A's lower-case sub
		// lookup.
		eventName = EventName.toLowerCase(BA.cul);
		sv = new SurfaceView(ba.context);
		BALayout.LayoutParams lp = new BALayout.LayoutParams(0, 0, Panel.getLayoutParams().width, Panel.getLayoutParams().height);
		Panel.addView(sv, lp);
		if (c != null)
			readyCount.set(1);
		// Push buffers are needed for camera preview on old Android releases and are ignored on
		// newer ones.
		sv.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		sv.getHolder().setFixedSize(Panel.getLayoutParams().width, Panel.getLayoutParams().height);
		sv.getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				
			}

			public void surfaceCreated(SurfaceHolder holder) {
				// Runs on the main thread, so raiseEvent is called directly. The atomic increment
				// makes exactly one of the two paths see 2, even if both finish together.
				if (readyCount.addAndGet(1) == 2)
					ba.raiseEvent(null, eventName + "_ready", true);
				
			}

			public void surfaceDestroyed(SurfaceHolder holder) {
				
			}
		});
		if (c == null) {
			// Runs Camera.open off the main thread because it can block. The runnable is tied to
			// this object for B4A's thread bookkeeping.
			BA.submitRunnable(new Runnable() {

				public void run() {
					try {
						c = Camera.open();
						// Called from the worker thread, so the event is sent to the main thread
						// through raiseEventFromDifferentThread.
						if (readyCount.addAndGet(1) == 2)
							ba.raiseEventFromDifferentThread(null,ACL.this,-1, eventName + "_ready", false, new Object[]{true});
					} catch (Exception e) {
						// On failure the surface view is removed, on the main thread that owns
						// it, and the camera cleared before ready is raised with false. The
						// counter is not advanced here.
						new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								Release();
							}
						});
						// Raised right away, without waiting for the posted Release to run on the
						// main thread.
						ba.raiseEventFromDifferentThread(null,ACL.this,-1, eventName + "_ready", false, new Object[]{false});
					}
				}
			}, this, -1);
		}
	}
	/**
	 * Needs an open camera and a live surface, so call it only after ready fired with true. The
	 * holder must be set before startPreview or no frames are shown.
	 */
	public void StartPreview() throws IOException {
		c.setPreviewDisplay(sv.getHolder());
		c.startPreview();
	}
	/**
	 * Checks for null, so it is harmless before the camera opens or after Release.
	 */
	public void StopPreview() {
		if (c != null)
			c.stopPreview();
	}
	/**
	 * Each part is nulled after use, so a second call does nothing. Because the camera field is
	 * static, this also frees the camera other instances use.
	 */
	public void Release() {
		if (sv != null) {
			ViewGroup vg = (ViewGroup) sv.getParent();
			vg.removeView(sv);
			sv = null;
		}
		if (c != null) {
			c.release();
			c = null;
		}
	}
	/**
	 * Only the JPEG callback is given; shutter and raw are null. The camera stops its preview
	 * after a capture, so StartPreview must be called again to go on. The event carries the
	 * encoded image bytes.
	 */
	public void TakePicture() {
	    c.takePicture(null, null, new Camera.PictureCallback() {
			
			public void onPictureTaken(byte[] data, Camera camera) {
				ba.raiseEvent(null, eventName + "_picturetaken", new Object[]{data});
				
			}
		});
	}
	/**
	 * Writes 1 into the driver key "camera-id" on the open camera; it does not reopen or swap the
	 * Camera object.
	 */
	public void CameraBack() {
	    Camera.Parameters params = c.getParameters();
        params.set("camera-id", 1);
        c.setParameters(params);
	}
	/**
	 * Same as CameraBack but writes 2 into "camera-id".
	 */
	public void CameraFront() {
	    Camera.Parameters params = c.getParameters();
        params.set("camera-id", 2);
        c.setParameters(params);		
	}
	/**
	 * Rotates the preview display 90 degrees. The parameters are written back unchanged.
	 */
	public void OriPortrait() {
	    Camera.Parameters params = c.getParameters();
        c.setDisplayOrientation(90);
        c.setParameters(params);		
	}
	/**
	 * Sets display rotation back to 0 degrees.
	 */
	public void OriLandscape() {
	    Camera.Parameters params = c.getParameters();
        c.setDisplayOrientation(0);
        c.setParameters(params);		
	}
	/**
	 * The doubled "set"/"get" prefixes exist because B4A turns getX/setX methods into a property
	 * X, so this shows up as setExposureCompensation. The value is in steps and must lie between
	 * the min and max getters below; setParameters throws a RuntimeException on a value the camera
	 * rejects.
	 */
	public void setsetExposureCompensation(int value) {
	    Camera.Parameters params = c.getParameters();
        params.setExposureCompensation(value);
        c.setParameters(params);
	}
	/**
	 * Writes the raw "iso" key. Accepted values depend on the device.
	 */
	public void setsetISOValue(int value) {
	    Camera.Parameters params = c.getParameters();
        params.set("iso", value);
        c.setParameters(params);
	}
	/**
	 * Pick a size from the supported picture sizes list, or setParameters may reject it.
	 */
	public void PictureSize(int width,int height) {
	    Camera.Parameters params = c.getParameters();
        params.setPictureSize(width, height);
        c.setParameters(params);
	}
	/**
	 * Returns silently only when "zoom-supported" is present and not "true". A missing key counts
	 * as supported. For example, "false" skips the change, while null goes on to setZoom. Valid
	 * values run from 0 to the max zoom getter.
	 */
	public void setsetZoom(int value) {
	    Camera.Parameters params = c.getParameters();
        String zoomSupportedString = params.get("zoom-supported");
        if(zoomSupportedString != null  && !Boolean.parseBoolean(zoomSupportedString)) {
            return;
        }
        params.setZoom(value);
        c.setParameters(params);
	}
	public int getgetMaxZoom() {
	    Camera.Parameters params = c.getParameters();
	    return params.getMaxZoom();
	}
	public int getgetMaxExposureCompensation() {
	    Camera.Parameters params = c.getParameters();
	    return params.getMaxExposureCompensation();
	}
	public int getgetMinExposureCompensation() {
	    Camera.Parameters params = c.getParameters();
	    return params.getMinExposureCompensation();
	}
	/**
	 * The Camera API returns null instead of an empty list when the feature is not supported, so
	 * callers must check for null here and in the other supported-list getters.
	 */
	public List<String> getgetSupportedColourEffect() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedColorEffects();
	}
	public String getgetCurrentColourEffect() {
	    Camera.Parameters params = c.getParameters();
	    return params.getColorEffect();
	}
	public List<String> getgetSupportedFocusMode() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedFocusModes();
	}
	public String getgetCurrentFocusMode() {
	    Camera.Parameters params = c.getParameters();
	    return params.getFocusMode();
	}
	public List<Camera.Size> getgetSupportedPictureSize() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedPictureSizes();
	}
	public Camera.Size getgetCurrentPictureSize() {
	    Camera.Parameters params = c.getParameters();
	    return params.getPictureSize();
	}
	public List<String> getgetSupportedSceneMode() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedSceneModes();
	}
	public String getgetCurrentSceneMode() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSceneMode();
	}
	public List<String> getgetSupportedWhiteBalance() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedWhiteBalance();
	}
	public String getgetCurrentWhiteBalance() {
	    Camera.Parameters params = c.getParameters();
	    return params.getWhiteBalance();
	}
	public List<String> getgetSupportedFlashMode() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedFlashModes();
	}
	public String getgetCurrentFlashMode() {
	    Camera.Parameters params = c.getParameters();
	    return params.getFlashMode();
	}
	public List<String> getgetSupportedAntibanding() {
	    Camera.Parameters params = c.getParameters();
	    return params.getSupportedAntibanding();
	}
	public String getgetCurrentAntibanding() {
	    Camera.Parameters params = c.getParameters();
	    return params.getAntibanding();
	}
	/**
	 * JPEG quality runs from 1 to 100 and applies to later TakePicture calls.
	 */
	public void setQuality(int quality) {
		Camera.Parameters params = c.getParameters();
		params.setJpegQuality(quality);
		c.setParameters(params);
	}
	/**
	 * Uses the same rule as setsetZoom, so a missing key reports true.
	 */
	public boolean isZoomSupported() {
	    String zoomSupportedString = c.getParameters().get("zoom-supported");
	    if(zoomSupportedString != null  && !Boolean.parseBoolean(zoomSupportedString))
	        return false;
	    return true;
	}
	public void FlashAuto() {
	    Camera.Parameters params = c.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        c.setParameters(params);
	}
	/**
	 * Uses torch mode, which keeps the light on continuously rather than firing it only during
	 * capture.
	 */
	public void FlashOn() {
	    Camera.Parameters params = c.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        c.setParameters(params);
	}
	public void FlashOff() {
	    Camera.Parameters params = c.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        c.setParameters(params);
	}
	/**
	 * Matches the mode name exactly and is case-sensitive. An unknown name changes nothing. For
	 * MACRO and AUTO, an autofocus pass is started before the new mode is written, and its result
	 * goes to the empty callback below.
	 */
	public void setsetFocusMode(String Focusmode) {
	    Camera.Parameters params = c.getParameters();
        if ("MACRO".equals(Focusmode))
        {
        	c.autoFocus(mAutofocusCallback);
	        params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
	        c.setParameters(params);
	    }
        if ("INFINITY".equals(Focusmode)) 
        {
	        params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
	        c.setParameters(params);
	    } 
        if ("FIXED".equals(Focusmode)) 
        {
	        params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
	        c.setParameters(params);
	    }
        if ("AUTO".equals(Focusmode)) 
        {
        c.autoFocus(mAutofocusCallback);
	        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
	        c.setParameters(params);
	    }
        if ("EDOF".equals(Focusmode)) 
        {
	        params.setFocusMode(Camera.Parameters.FOCUS_MODE_EDOF);
	        c.setParameters(params);
	    }
	}
	/**
	 * Matches the name exactly and is case-sensitive. Each name maps to the scene constant of the
	 * same name. An unknown name leaves the parameters untouched.
	 */
	public void setsetSceneMode(String SceneMode) {
	    Camera.Parameters params = c.getParameters();
	        if ("ACTION".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_ACTION);
		        c.setParameters(params);
		    }
	        if ("AUTO".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
		        c.setParameters(params);
		    }
	        if ("BEACH".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_BEACH);
		        c.setParameters(params);
		    }
	        if ("CANDLELIGHT".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_CANDLELIGHT);
		        c.setParameters(params);
		    }
	        if ("FIREWORKS".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_FIREWORKS);
		        c.setParameters(params);
		    }
	        if ("LANDSCAPE".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_LANDSCAPE);
		        c.setParameters(params);
		    }
	        if ("NIGHT".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
		        c.setParameters(params);
		    }
	        if ("PARTY".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_PARTY);
		        c.setParameters(params);
		    }
	        if ("PORTRAIT".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
		        c.setParameters(params);
		    }
	        if ("SNOW".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_SNOW);
		        c.setParameters(params);
		    }
	        if ("STEADYPHOTO".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_STEADYPHOTO);
		        c.setParameters(params);
		    }
	        if ("SUNSET".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_SUNSET);
		        c.setParameters(params);
		    }
	        if ("THEATRE".equals(SceneMode)) 
	        {
		        params.setSceneMode(Camera.Parameters.SCENE_MODE_THEATRE);
		        c.setParameters(params);
		    }
	}
	/**
	 * The expected names include the "ANTIBANDING_" prefix, for example "ANTIBANDING_50HZ", unlike
	 * the bare names used by the other string setters.
	 */
	public void setsetAntibanding(String Antibanding) {
	    Camera.Parameters params = c.getParameters();
	        if ("ANTIBANDING_50HZ".equals(Antibanding)) 
	        {
	        	params.setAntibanding(Camera.Parameters.ANTIBANDING_50HZ);
	        	c.setParameters(params);
	        }
	        if ("ANTIBANDING_60HZ".equals(Antibanding)) 
	        {
	        	params.setAntibanding(Camera.Parameters.ANTIBANDING_60HZ);
	        	c.setParameters(params);
	        }
	        if ("ANTIBANDING_AUTO".equals(Antibanding)) 
	        {
	        	params.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
	        	c.setParameters(params);
	        }
	        if ("ANTIBANDING_OFF".equals(Antibanding)) 
	        {
	        	params.setAntibanding(Camera.Parameters.ANTIBANDING_OFF);
	        	c.setParameters(params);
	        }
	}
	/**
	 * Same exact-match pattern as the scene setter. Only the nine listed effect names have any
	 * effect.
	 */
	public void setsetColourEffect(String Effect) {
	    Camera.Parameters params = c.getParameters();
        if ("AQUA".equals(Effect))
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_AQUA);
	        c.setParameters(params);
	    }
        if ("BLACKBOARD".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_BLACKBOARD);
	        c.setParameters(params);
	    } 
        if ("MONO".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_MONO);
	        c.setParameters(params);
	    }
        if ("NEGATIVE".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
	        c.setParameters(params);
	    }
        if ("NONE".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_NONE);
	        c.setParameters(params);
	    }
        if ("POSTERIZE".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_POSTERIZE);
	        c.setParameters(params);
	    }
        if ("SEPIA".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_SEPIA);
	        c.setParameters(params);
	    }
        if ("SOLARIZE".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_SOLARIZE);
	        c.setParameters(params);
	    }
        if ("WHITEBOARD".equals(Effect)) 
        {
	        params.setColorEffect(Camera.Parameters.EFFECT_WHITEBOARD);
	        c.setParameters(params);
	    }
	}
	/**
	 * Same exact-match pattern. Only the eight listed white-balance names have any effect.
	 */
	public void setsetWhiteBalance(String Balance) {
	    Camera.Parameters params = c.getParameters();
        if ("AUTO".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
	    	c.setParameters(params);
	    }
        if ("CLOUDY_DAYLIGHT".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);
	    	c.setParameters(params);
	    }
        if ("DAYLIGHT".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
	    	c.setParameters(params);
	    }
        if ("FLUORESCENT".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_FLUORESCENT);
	    	c.setParameters(params);
	    }
        if ("INCANDESCENT".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_INCANDESCENT);
	    	c.setParameters(params);
	    }
        if ("SHADE".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_SHADE);
	    	c.setParameters(params);
	    }
        if ("TWILIGHT".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_TWILIGHT);
	    	c.setParameters(params);
	    }
        if ("WARM_FLUORESCENT".equals(Balance))
        {
	    	params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_WARM_FLUORESCENT);
	    	c.setParameters(params);
	    }

	}
	/**
	 * Gets the result of the autofocus passes started by setsetFocusMode. The body is empty, so
	 * success or failure is dropped and no event is raised.
	 */
	Camera.AutoFocusCallback mAutofocusCallback = new Camera.AutoFocusCallback() {
		  public void onAutoFocus(boolean success, Camera camera) {
		  }
	};
}
