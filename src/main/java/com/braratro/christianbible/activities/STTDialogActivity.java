/*
 * Shows a dialog-style screen that listens for Korean speech and hands the first recognized phrase
 * back to the caller as the "STT_RESULT_TEXT" extra with RESULT_OK. onCreate binds the views,
 * picks an example phrase from the "STT_TYPE" extra, creates the recognizer and starts the
 * slide-in animation. The end of that animation calls startSTT, which either asks for microphone
 * permission or starts listening. The recognizer callbacks switch which views are visible for each
 * stage: ready, listening, error and results. The close button, the back key, a returned result
 * and a denied permission all leave through onClose, and onDestroy releases the recognizer.
 */
package com.braratro.christianbible.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.cdflynn.checkview.CheckView;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.data.bible.AppSettings;
import app.util.Logger;

import java.util.ArrayList;

public class STTDialogActivity extends BaseThemedActivity
{

	/**
	 * Values of the "STT_TYPE" extra that showExample maps to an example phrase; getInt yields 0
	 * when the extra is absent, which matches no case and leaves the example text as the layout
	 * sets it.
	 */
	public static final int TYPE_BIBLE = 1;
	public static final int TYPE_HYMN = 2;
	public static final int TYPE_VERSICLE = 3;

	@BindView(R.id.llContainer)
	LinearLayout mContainer;
	@BindView(R.id.tvSTTGuide)
	TextView mGuideTextView;
	@BindView(R.id.tvSTTError)
	TextView mErrorTextView;
	@BindView(R.id.tvSTTExample)
	TextView mExampleTextView;
	@BindView(R.id.tvSTTPartialResult)
	TextView mPartialResultTextView;
	@BindView(R.id.ivMic)
	ImageView mMicImageView;
	@BindView(R.id.avLoadingIndicatorView)
	AVLoadingIndicatorView mLoadingIndicatorView;
	@BindView(R.id.checkView)
	CheckView mCheckView;

	/**
	 * Created in initRecognizer during onCreate and released in onDestroy; startListening calls it
	 * without a null check, so it must exist before the slide-in ends.
	 */
	private SpeechRecognizer speechRecognizer;

	/**
	 * Finishes only when the slide-out animation ends, so the dialog visibly leaves before the
	 * fade transition; clearAnimation first drops any slide-in animation still attached to the
	 * container.
	 */
	@OnClick(R.id.ivClose)
	void onClose()
	{

		Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_out_top);
		slide.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{

				// Hiding the container keeps it from jumping back into place between the end of
				// the animation and the activity closing.
				mContainer.setVisibility(View.GONE);
				finish();
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});

		mContainer.clearAnimation();
		mContainer.setAnimation(slide);
		slide.start();
	}

	/**
	 * Reuses the launching intent as the result data, so the caller gets its own extras, including
	 * "STT_TYPE", plus "STT_RESULT_TEXT"; if getIntent returns null, no result is set and the
	 * dialog stays open.
	 */
	private void returnResult(String text)
	{

		if (getIntent() == null) return;
		Intent intent = getIntent();
		intent.putExtra("STT_RESULT_TEXT", text);
		setResult(RESULT_OK, intent);
		onClose();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// A fresh LayoutParams replaces the window attributes, dimming what lies behind by 0.8 so
		// the activity reads as a dialog over the caller.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.8f;
		getWindow().setAttributes(params);
		setContentView(R.layout.activity_sttdialog);

		// The views must be bound before showExample sets text and before any recognizer callback
		// touches them.
		ButterKnife.bind(this);

		showExample();

		// The recognizer must exist before the slide-in ends, because the animation's end leads to
		// startListening.
		initRecognizer();

		startSlideInAnimation();
	}

	@Override
	protected void onDestroy()
	{

		if (speechRecognizer != null)
		{
			// Stopping, cancelling and destroying the recognizer keeps callbacks from arriving
			// after the views are gone; nulling it prevents a second release.
			speechRecognizer.stopListening();
			speechRecognizer.cancel();
			speechRecognizer.destroy();
			speechRecognizer = null;
		}

		super.onDestroy();
	}

	private void initRecognizer()
	{

		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
		// onReadyForSpeech, onBeginningOfSpeech and onError each set all seven status views, so
		// the screen shows one stage whatever came before. Only onError makes the mic clickable
		// again, which lets the user retry through startSTT.
		speechRecognizer.setRecognitionListener(new RecognitionListener()
		{
			@Override
			public void onReadyForSpeech(Bundle params)
			{

				mGuideTextView.setText(getString(R.string.stt_start));
				mGuideTextView.setVisibility(View.VISIBLE);
				mErrorTextView.setVisibility(View.INVISIBLE);
				mExampleTextView.setVisibility(View.VISIBLE);
				mPartialResultTextView.setVisibility(View.INVISIBLE);
				mCheckView.setVisibility(View.GONE);
				mLoadingIndicatorView.setVisibility(View.GONE);
				mMicImageView.setImageResource(R.drawable.img_mic);
				mMicImageView.setClickable(false);
				mLoadingIndicatorView.hide();
			}

			@Override
			public void onBeginningOfSpeech()
			{

				mGuideTextView.setText(getString(R.string.stt_listening));
				mGuideTextView.setVisibility(View.VISIBLE);
				mErrorTextView.setVisibility(View.INVISIBLE);
				mExampleTextView.setVisibility(View.INVISIBLE);
				mPartialResultTextView.setVisibility(View.INVISIBLE);
				mCheckView.setVisibility(View.GONE);
				mLoadingIndicatorView.setVisibility(View.VISIBLE);
				// Resource 0 clears the mic icon so the loading indicator plays in its place.
				mMicImageView.setImageResource(0);
				mMicImageView.setClickable(false);
				mLoadingIndicatorView.smoothToShow();
			}

			@Override
			public void onRmsChanged(float rmsdB)
			{

			}

			@Override
			public void onBufferReceived(byte[] buffer)
			{

			}

			@Override
			public void onEndOfSpeech()
			{

			}

			@Override
			public void onError(int error)
			{

				mGuideTextView.setVisibility(View.INVISIBLE);
				mErrorTextView.setVisibility(View.VISIBLE);
				mExampleTextView.setVisibility(View.INVISIBLE);
				mPartialResultTextView.setVisibility(View.INVISIBLE);
				mCheckView.setVisibility(View.GONE);
				mLoadingIndicatorView.setVisibility(View.GONE);
				mMicImageView.setImageResource(R.drawable.img_mic);
				mMicImageView.setClickable(true);
				mLoadingIndicatorView.hide();
			}

			@Override
			public void onResults(Bundle results)
			{

				// The check view replaces the loading indicator before any candidate is examined.
				mCheckView.setVisibility(View.VISIBLE);
				mLoadingIndicatorView.setVisibility(View.GONE);
				mMicImageView.setImageResource(0);
				mMicImageView.setClickable(false);
				mLoadingIndicatorView.hide();
				mCheckView.check();

				// Candidates come best first, and only the first is returned. The 1500 ms delay
				// lets the check animation play before the dialog closes. With a null or empty list
				// the check stays shown and nothing is returned.
				final ArrayList<String> candidates = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
				if (candidates != null && !candidates.isEmpty())
					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()
						{

							// elements[0] is the first candidate.
							String[] elements = new String[candidates.size()];
							elements = candidates.toArray(elements);
							returnResult(elements[0]);
						}
					}, 1500L);
			}

			@Override
			public void onPartialResults(Bundle partialResults)
			{

				ArrayList<String> partials = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

				String result = "";
				// With a null list the partial view keeps whatever text it showed before.
				if (partials != null)
				{
					String[] elements = new String[partials.size()];
					elements = partials.toArray(elements);

					// A non-empty partial is wrapped in quotes, e.g. hello becomes "hello". An
					// empty one, or none, clears the view instead of showing an empty pair of quotes.
					if (elements.length > 0 && !elements[0].equals("")) result = "\"" + elements[0] + "\"";
					mPartialResultTextView.setVisibility(View.VISIBLE);
					mPartialResultTextView.setText(result);
				}
			}

			@Override
			public void onEvent(int eventType, Bundle params)
			{

			}
		});
	}

	private void showExample()
	{

		// Without extras the example text is left untouched.
		if (getIntent() == null || getIntent().getExtras() == null) return;
		switch (getIntent().getExtras().getInt("STT_TYPE"))
		{
			case TYPE_BIBLE:
				mExampleTextView.setText(getString(R.string.stt_bible_example));
				break;
			case TYPE_HYMN:
				mExampleTextView.setText(getString(R.string.stt_hymn_example));
				break;
			case TYPE_VERSICLE:
				mExampleTextView.setText(getString(R.string.stt_versicle_example));
				break;
		}
	}

	/**
	 * Listening starts only when this animation ends, so the prompt appears once the dialog is in
	 * place.
	 */
	private void startSlideInAnimation()
	{

		Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_top);
		slide.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{

				startSTT();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});

		mContainer.clearAnimation();
		mContainer.setAnimation(slide);
		slide.start();
	}

	/**
	 * Runs when the slide-in ends and on mic taps. Without RECORD_AUDIO it asks for it, and
	 * onRequestPermissionsResult then either starts listening or closes.
	 */
	@OnClick(R.id.ivMic)
	void startSTT()
	{

		// 1118: request code of the record-audio permission request
		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
			ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 1118);
		else
			startListening();
	}

	private void startListening()
	{

		// A SecurityException from the recognizer is printed and the screen keeps its current
		// state.
		try
		{
			// EXTRA_PARTIAL_RESULTS is what makes onPartialResults fire.
			Intent recognizeIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			recognizeIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());
			recognizeIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
			// The language is fixed to ko-KR whatever the device locale is.
			recognizeIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR"); // 한국어

			speechRecognizer.startListening(recognizeIntent);
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Ignores the settings and sets the no-action-bar theme.
	 */
	@Override
	protected void applyTheme(AppSettings settingsData)
	{

		setTheme(R.style.ChristianBibleTheme_NoActionBar);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{

		// Handles only request code 1118 from startSTT. A grant starts listening. A denial, or an
		// empty result array when the request is interrupted, shows a toast and closes.
		if (requestCode == 1118)
		{
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				Logger.i("Permission Granted");
				startListening();
			}
			else
			{
				Logger.i("Permission Denied");
				Toast.makeText(getContext(), getString(R.string.stt_permission_denied), Toast.LENGTH_SHORT).show();
				onClose();
			}
		}
	}

	/**
	 * Back goes through onClose, so it animates out like the close button.
	 */
	@Override
	public void onBackPressed()
	{

		onClose();
	}
}
