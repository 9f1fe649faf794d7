/*
 * Serializable bean describing one exercise entry: a date kept as a plain String, a description,
 * an image Uri, and integer status, step and type. The type separates exercises from advice using
 * the two constants below. Every field is read and written only through plain getters and setters,
 * with no validation.
 */
package me.zalriria.android.model;

import android.net.Uri;

import java.io.Serializable;

public class ExerciseModel implements Serializable {

	// Static variables
	public static final int TYPE_EXERCISE = 1;
	/**
	 * TYPE_EXERCISE (1) and TYPE_ADVISE (2) are the intended codes for exerciseType. A new
	 * instance holds 0, which matches neither code until setExerciseType is called.
	 */
	public static final int TYPE_ADVISE = 2;

	// Private variables
	private String exerciseDate;
	private String exerciseDescription;
	private Uri exerciseImage;
	private int exerciseStatus;
	private int exerciseStep;
	private int exerciseType;

	// Getters
	public String getExerciseDate() {
		return exerciseDate;
	}

	public String getExerciseDescription() {
		return exerciseDescription;
	}

	public Uri getExerciseImage() {
		return exerciseImage;
	}

	public int getExerciseStatus() {
		return exerciseStatus;
	}

	public int getExerciseStep() {
		return exerciseStep;
	}

	public int getExerciseType() {
		return exerciseType;
	}

	// Setters
	public void setExerciseDate(String exerciseDate) {
		this.exerciseDate = exerciseDate;
	}

	public void setExerciseDescription(String exerciseDescription) {
		this.exerciseDescription = exerciseDescription;
	}

	public void setExerciseImage(Uri exerciseImage) {
		this.exerciseImage = exerciseImage;
	}

	public void setExerciseStatus(int exerciseStatus) {
		this.exerciseStatus = exerciseStatus;
	}

	public void setExerciseStep(int exerciseStep) {
		this.exerciseStep = exerciseStep;
	}

	/**
	 * Any int is stored unchecked, so callers must pass one of the two TYPE_ constants themselves.
	 */
	public void setExerciseType(int exerciseType) {
		this.exerciseType = exerciseType;
	}
}
