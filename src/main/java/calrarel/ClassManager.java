/*
 * Routes a key string to one class's static hooks through two parallel dispatchers: reinitClass
 * calls the matching class's staticClinitSuperClone, and cleanClass calls its
 * staticSuperCleaningRoutine. Both walk the same keys in the same order with String.equals, so at
 * most one branch runs per call. An unknown key does nothing, and no exception or return value
 * reports the miss. For the two classes whose hooks are shown, reinit repeats the class's own
 * CalraRel.classLoaded call with the same key, and cleaning does nothing. A null key throws
 * NullPointerException at the first comparison.
 */
package calrarel;

import main.MainMidlet;

import unnamed.Animation;
import unnamed.Board;
import unnamed.Boss;
import unnamed.Cursor;
import unnamed.DemoShellActivator;
import unnamed.DisplayConfig;
import unnamed.Effect;
import unnamed.Enemy;
import unnamed.Enemy2;
import unnamed.ExitCanvas;
import unnamed.ExitConfirmCanvas;
import unnamed.GameCanvas;
import unnamed.HelpScreen;
import unnamed.Hero;
import unnamed.Hero2;
import unnamed.IdleUnit;
import unnamed.MainCanvas;
import unnamed.Map;
import unnamed.Menu;
import unnamed.MenuScreen;
import unnamed.MidiPlayerCanvas;
import unnamed.Mover;
import unnamed.Offsets;
import unnamed.Particle;
import unnamed.PauseScreen;
import unnamed.Scene;
import unnamed.ShuttleUnit;
import unnamed.Sound;
import unnamed.Sprite;
import unnamed.Stage;
import unnamed.Timer;
import unnamed.Unit;
import unnamed.Utils;

/**
 * Maps each registered class key to that class's static hooks. A key must match the string the
 * class passes to CalraRel.classLoaded, as "ab" does for GameCanvas and "main.MainMidlet" does for
 * MainMidlet.
 */
public abstract class ClassManager {
	/**
	 * Matching is exact and case-sensitive, so a key such as "A" or "main.mainmidlet" falls
	 * through every branch. Most keys are one or two letters; only "DemoShellActivator" and
	 * "main.MainMidlet" are full names. Each key appears once, so the order of the branches does
	 * not change which hook runs.
	 */
	public static void reinitClass(String className) {
	if (className.equals("DemoShellActivator")) {
		DemoShellActivator.staticClinitSuperClone();
	}
	else
	if (className.equals("a")) {
		Menu.staticClinitSuperClone();
	}
	else
	if (className.equals("f")) {
		Hero2.staticClinitSuperClone();
	}
	else
	if (className.equals("g")) {
		Enemy.staticClinitSuperClone();
	}
	else
	if (className.equals("h")) {
		Boss.staticClinitSuperClone();
	}
	else
	if (className.equals("i")) {
		Stage.staticClinitSuperClone();
	}
	else
	if (className.equals("ba")) {
		DisplayConfig.staticClinitSuperClone();
	}
	else
	if (className.equals("ab")) {
		// For "ab", GameCanvas.staticClinitSuperClone calls CalraRel.classLoaded("ab"), the same
		// call its static initializer makes, so this replays the class's registration without
		// constructing anything.
		GameCanvas.staticClinitSuperClone();
	}
	else
	if (className.equals("ac")) {
		MidiPlayerCanvas.staticClinitSuperClone();
	}
	else
	if (className.equals("ad")) {
		MainCanvas.staticClinitSuperClone();
	}
	else
	if (className.equals("bb")) {
		ExitConfirmCanvas.staticClinitSuperClone();
	}
	else
	if (className.equals("bc")) {
		MenuScreen.staticClinitSuperClone();
	}
	else
	if (className.equals("bd")) {
		PauseScreen.staticClinitSuperClone();
	}
	else
	if (className.equals("be")) {
		Offsets.staticClinitSuperClone();
	}
	else
	if (className.equals("bf")) {
		Board.staticClinitSuperClone();
	}
	else
	if (className.equals("bi")) {
		Hero.staticClinitSuperClone();
	}
	else
	if (className.equals("j")) {
		Map.staticClinitSuperClone();
	}
	else
	if (className.equals("k")) {
		Sprite.staticClinitSuperClone();
	}
	else
	if (className.equals("l")) {
		Unit.staticClinitSuperClone();
	}
	else
	if (className.equals("m")) {
		ShuttleUnit.staticClinitSuperClone();
	}
	else
	if (className.equals("main.MainMidlet")) {
		// MainMidlet's hook likewise calls CalraRel.classLoaded("main.MainMidlet"), matching its
		// static block.
		MainMidlet.staticClinitSuperClone();
	}
	else
	if (className.equals("n")) {
		IdleUnit.staticClinitSuperClone();
	}
	else
	if (className.equals("o")) {
		ExitCanvas.staticClinitSuperClone();
	}
	else
	if (className.equals("p")) {
		Utils.staticClinitSuperClone();
	}
	else
	if (className.equals("q")) {
		Enemy2.staticClinitSuperClone();
	}
	else
	if (className.equals("r")) {
		Scene.staticClinitSuperClone();
	}
	else
	if (className.equals("s")) {
		Sound.staticClinitSuperClone();
	}
	else
	if (className.equals("t")) {
		HelpScreen.staticClinitSuperClone();
	}
	else
	if (className.equals("u")) {
		Timer.staticClinitSuperClone();
	}
	else
	if (className.equals("v")) {
		Animation.staticClinitSuperClone();
	}
	else
	if (className.equals("w")) {
		Effect.staticClinitSuperClone();
	}
	else
	if (className.equals("x")) {
		Particle.staticClinitSuperClone();
	}
	else
	if (className.equals("y")) {
		Cursor.staticClinitSuperClone();
	}
	else
	if (className.equals("z")) {
		// This is the last branch: a key not matched by now leaves the method without calling any
		// hook.
		Mover.staticClinitSuperClone();
	}
	}

	/**
	 * Holds the same keys as reinitClass; a class added to one method needs a branch with the
	 * identical key in the other, or only one of its hooks can be reached through here.
	 */
	public static void cleanClass(String className) {
	if (className.equals("DemoShellActivator")) {
		DemoShellActivator.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("a")) {
		Menu.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("f")) {
		Hero2.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("g")) {
		Enemy.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("h")) {
		Boss.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("i")) {
		Stage.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("ba")) {
		DisplayConfig.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("ab")) {
		// GameCanvas's cleaning routine is empty, so this branch changes nothing, including the
		// canvas's thread and screens.
		GameCanvas.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("ac")) {
		MidiPlayerCanvas.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("ad")) {
		MainCanvas.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("bb")) {
		ExitConfirmCanvas.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("bc")) {
		MenuScreen.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("bd")) {
		PauseScreen.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("be")) {
		Offsets.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("bf")) {
		Board.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("bi")) {
		Hero.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("j")) {
		Map.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("k")) {
		Sprite.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("l")) {
		Unit.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("m")) {
		ShuttleUnit.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("main.MainMidlet")) {
		// MainMidlet's cleaning routine is empty as well.
		MainMidlet.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("n")) {
		IdleUnit.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("o")) {
		ExitCanvas.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("p")) {
		Utils.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("q")) {
		Enemy2.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("r")) {
		Scene.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("s")) {
		Sound.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("t")) {
		HelpScreen.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("u")) {
		Timer.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("v")) {
		Animation.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("w")) {
		Effect.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("x")) {
		Particle.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("y")) {
		Cursor.staticSuperCleaningRoutine();
	}
	else
	if (className.equals("z")) {
		Mover.staticSuperCleaningRoutine();
	}
	}

}
