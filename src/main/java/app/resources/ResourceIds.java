/*
 * Holds fixed integer identifiers, grouped by kind into nested classes, plus one array of five
 * identifiers (`styleableValues`) with named positions into it. Every group field is a `static
 * final int` set to a literal, so Java treats it as a compile-time constant and copies the value
 * into each class that uses it. Changing a value therefore only reaches callers that are
 * recompiled. The nested classes share no state and need no call order, since each holds only
 * constants. Within each group, declaration order follows ascending value, and each group's values
 * sit in a numeric band that no other group's band overlaps.
 */
package app.resources;

/**
 * Only a namespace for the nested groups; it has no fields or methods of its own, and callers
 * reach each value through a qualified name such as `ResourceIds.ColorIds.res2131100383`.
 */
public final class ResourceIds {

	/**
	 * Pairs an int array with named positions so that callers can write `styleableValues[res2]`
	 * instead of a bare index. The positions `res0` to `res4` run from 0 to 4, matching the
	 * array's length of five, so every named index is in range. Adding an entry to the array needs
	 * a new index constant, and removing one makes the highest index throw
	 * `ArrayIndexOutOfBoundsException`.
	 */
	public final static class StyleableGroup {
		// Indices into styleableValues
		public final static int res0 = 0;
		/**
		 * The index constants are consecutive from 0, so `resN` simply addresses slot N of the
		 * array.
		 */
		public final static int res1 = 1;
		public final static int res2 = 2;
		public final static int res3 = 3;
		public final static int res4 = 4;

		/**
		 * The array is not a compile-time constant, so every reader shares this one array object
		 * rather than an inlined copy. Its entries are in ascending order: the first two values
		 * are far smaller than the rest, and the last three equal fields declared in `AttrIds`.
		 * For example, `styleableValues[res2]` is 2130969156, the same value as
		 * `AttrIds.res2130969156`, and `styleableValues[res4]` is 2130969602, matching
		 * `AttrIds.res2130969602`. The two small values at indices 0 and 1 appear in no group of
		 * this class. Keeping the order ascending keeps each index pointing at the same entry,
		 * because reordering would silently change what `res0` to `res4` select.
		 */
		public final static int[] styleableValues = { 16843071, 16843072, 2130969156, 2130969157, 2130969602 };
	}

	/**
	 * A group with a single constant. Like every group here, the field's name is `res` followed by
	 * its own value, so the name alone tells a reader the number that will be inlined.
	 */
	public final static class BoolIds {
		/**
		 * Its value lies between the `AttrIds` band and the `ColorIds` band, so it collides with
		 * no other group's values.
		 */
		public final static int res2131034118 = 2131034118;
	}

	/**
	 * Seventeen consecutive values, from 2131100383 through 2131100399, each one greater than the
	 * last, with no gaps in between.
	 */
	public final static class ColorIds {
		public final static int res2131100383 = 2131100383;
		public final static int res2131100384 = 2131100384;
		public final static int res2131100385 = 2131100385;
		public final static int res2131100386 = 2131100386;
		public final static int res2131100387 = 2131100387;
		public final static int res2131100388 = 2131100388;
		public final static int res2131100389 = 2131100389;
		public final static int res2131100390 = 2131100390;
		public final static int res2131100391 = 2131100391;
		public final static int res2131100392 = 2131100392;
		public final static int res2131100393 = 2131100393;
		public final static int res2131100394 = 2131100394;
		public final static int res2131100395 = 2131100395;
		public final static int res2131100396 = 2131100396;
		public final static int res2131100397 = 2131100397;
		public final static int res2131100398 = 2131100398;
		public final static int res2131100399 = 2131100399;
	}

	/**
	 * Nineteen values in ascending order. The run 2131166382 to 2131166385 is followed by a jump
	 * to 2131166390, so four numbers in between have no field here.
	 */
	public final static class DimenIds {
		public final static int res2131166382 = 2131166382;
		public final static int res2131166383 = 2131166383;
		public final static int res2131166384 = 2131166384;
		public final static int res2131166385 = 2131166385;
		/**
		 * The value skips from 2131166385 to 2131166390 at this point; the sequence is contiguous
		 * again from here through 2131166404.
		 */
		public final static int res2131166390 = 2131166390;
		public final static int res2131166391 = 2131166391;
		public final static int res2131166392 = 2131166392;
		public final static int res2131166393 = 2131166393;
		public final static int res2131166394 = 2131166394;
		public final static int res2131166395 = 2131166395;
		public final static int res2131166396 = 2131166396;
		public final static int res2131166397 = 2131166397;
		public final static int res2131166398 = 2131166398;
		public final static int res2131166399 = 2131166399;
		public final static int res2131166400 = 2131166400;
		public final static int res2131166401 = 2131166401;
		public final static int res2131166402 = 2131166402;
		public final static int res2131166403 = 2131166403;
		public final static int res2131166404 = 2131166404;
	}

	/**
	 * The largest group, with 209 fields, all in the 2131231xxx band and declared in ascending
	 * order. The values form several contiguous runs separated by jumps, and the later comments
	 * mark where each run starts.
	 */
	public final static class DrawableIds {
		public final static int res2131231243 = 2131231243;
		public final static int res2131231244 = 2131231244;
		/**
		 * A jump from 2131231244 to 2131231270, followed by another to 2131231284.
		 */
		public final static int res2131231270 = 2131231270;
		public final static int res2131231284 = 2131231284;
		public final static int res2131231285 = 2131231285;
		/**
		 * A jump from 2131231285 to 2131231300. The run that starts here is contiguous through
		 * 2131231331.
		 */
		public final static int res2131231300 = 2131231300;
		public final static int res2131231301 = 2131231301;
		public final static int res2131231302 = 2131231302;
		public final static int res2131231303 = 2131231303;
		public final static int res2131231304 = 2131231304;
		public final static int res2131231305 = 2131231305;
		public final static int res2131231306 = 2131231306;
		public final static int res2131231307 = 2131231307;
		public final static int res2131231308 = 2131231308;
		public final static int res2131231309 = 2131231309;
		public final static int res2131231310 = 2131231310;
		public final static int res2131231311 = 2131231311;
		public final static int res2131231312 = 2131231312;
		public final static int res2131231313 = 2131231313;
		public final static int res2131231314 = 2131231314;
		public final static int res2131231315 = 2131231315;
		public final static int res2131231316 = 2131231316;
		public final static int res2131231317 = 2131231317;
		public final static int res2131231318 = 2131231318;
		public final static int res2131231319 = 2131231319;
		public final static int res2131231320 = 2131231320;
		public final static int res2131231321 = 2131231321;
		public final static int res2131231322 = 2131231322;
		public final static int res2131231323 = 2131231323;
		public final static int res2131231324 = 2131231324;
		public final static int res2131231325 = 2131231325;
		public final static int res2131231326 = 2131231326;
		public final static int res2131231327 = 2131231327;
		public final static int res2131231328 = 2131231328;
		public final static int res2131231329 = 2131231329;
		public final static int res2131231330 = 2131231330;
		public final static int res2131231331 = 2131231331;
		/**
		 * A jump from 2131231331 to 2131231355. This short run ends at 2131231360.
		 */
		public final static int res2131231355 = 2131231355;
		public final static int res2131231356 = 2131231356;
		public final static int res2131231357 = 2131231357;
		public final static int res2131231358 = 2131231358;
		public final static int res2131231359 = 2131231359;
		public final static int res2131231360 = 2131231360;
		/**
		 * Starts the longest contiguous run in this group, from 2131231374 through 2131231502, one
		 * value per line.
		 */
		public final static int res2131231374 = 2131231374;
		public final static int res2131231375 = 2131231375;
		public final static int res2131231376 = 2131231376;
		public final static int res2131231377 = 2131231377;
		public final static int res2131231378 = 2131231378;
		public final static int res2131231379 = 2131231379;
		public final static int res2131231380 = 2131231380;
		public final static int res2131231381 = 2131231381;
		public final static int res2131231382 = 2131231382;
		public final static int res2131231383 = 2131231383;
		public final static int res2131231384 = 2131231384;
		public final static int res2131231385 = 2131231385;
		public final static int res2131231386 = 2131231386;
		public final static int res2131231387 = 2131231387;
		public final static int res2131231388 = 2131231388;
		public final static int res2131231389 = 2131231389;
		public final static int res2131231390 = 2131231390;
		public final static int res2131231391 = 2131231391;
		public final static int res2131231392 = 2131231392;
		public final static int res2131231393 = 2131231393;
		public final static int res2131231394 = 2131231394;
		public final static int res2131231395 = 2131231395;
		public final static int res2131231396 = 2131231396;
		public final static int res2131231397 = 2131231397;
		public final static int res2131231398 = 2131231398;
		public final static int res2131231399 = 2131231399;
		public final static int res2131231400 = 2131231400;
		public final static int res2131231401 = 2131231401;
		public final static int res2131231402 = 2131231402;
		public final static int res2131231403 = 2131231403;
		public final static int res2131231404 = 2131231404;
		public final static int res2131231405 = 2131231405;
		public final static int res2131231406 = 2131231406;
		public final static int res2131231407 = 2131231407;
		public final static int res2131231408 = 2131231408;
		public final static int res2131231409 = 2131231409;
		public final static int res2131231410 = 2131231410;
		public final static int res2131231411 = 2131231411;
		public final static int res2131231412 = 2131231412;
		public final static int res2131231413 = 2131231413;
		public final static int res2131231414 = 2131231414;
		public final static int res2131231415 = 2131231415;
		public final static int res2131231416 = 2131231416;
		public final static int res2131231417 = 2131231417;
		public final static int res2131231418 = 2131231418;
		public final static int res2131231419 = 2131231419;
		public final static int res2131231420 = 2131231420;
		public final static int res2131231421 = 2131231421;
		public final static int res2131231422 = 2131231422;
		public final static int res2131231423 = 2131231423;
		public final static int res2131231424 = 2131231424;
		public final static int res2131231425 = 2131231425;
		public final static int res2131231426 = 2131231426;
		public final static int res2131231427 = 2131231427;
		public final static int res2131231428 = 2131231428;
		public final static int res2131231429 = 2131231429;
		public final static int res2131231430 = 2131231430;
		public final static int res2131231431 = 2131231431;
		public final static int res2131231432 = 2131231432;
		public final static int res2131231433 = 2131231433;
		public final static int res2131231434 = 2131231434;
		public final static int res2131231435 = 2131231435;
		public final static int res2131231436 = 2131231436;
		public final static int res2131231437 = 2131231437;
		public final static int res2131231438 = 2131231438;
		public final static int res2131231439 = 2131231439;
		public final static int res2131231440 = 2131231440;
		public final static int res2131231441 = 2131231441;
		public final static int res2131231442 = 2131231442;
		public final static int res2131231443 = 2131231443;
		public final static int res2131231444 = 2131231444;
		public final static int res2131231445 = 2131231445;
		public final static int res2131231446 = 2131231446;
		public final static int res2131231447 = 2131231447;
		public final static int res2131231448 = 2131231448;
		public final static int res2131231449 = 2131231449;
		public final static int res2131231450 = 2131231450;
		public final static int res2131231451 = 2131231451;
		public final static int res2131231452 = 2131231452;
		public final static int res2131231453 = 2131231453;
		public final static int res2131231454 = 2131231454;
		public final static int res2131231455 = 2131231455;
		public final static int res2131231456 = 2131231456;
		public final static int res2131231457 = 2131231457;
		public final static int res2131231458 = 2131231458;
		public final static int res2131231459 = 2131231459;
		public final static int res2131231460 = 2131231460;
		public final static int res2131231461 = 2131231461;
		public final static int res2131231462 = 2131231462;
		public final static int res2131231463 = 2131231463;
		public final static int res2131231464 = 2131231464;
		public final static int res2131231465 = 2131231465;
		public final static int res2131231466 = 2131231466;
		public final static int res2131231467 = 2131231467;
		public final static int res2131231468 = 2131231468;
		public final static int res2131231469 = 2131231469;
		public final static int res2131231470 = 2131231470;
		public final static int res2131231471 = 2131231471;
		public final static int res2131231472 = 2131231472;
		public final static int res2131231473 = 2131231473;
		public final static int res2131231474 = 2131231474;
		public final static int res2131231475 = 2131231475;
		public final static int res2131231476 = 2131231476;
		public final static int res2131231477 = 2131231477;
		public final static int res2131231478 = 2131231478;
		public final static int res2131231479 = 2131231479;
		public final static int res2131231480 = 2131231480;
		public final static int res2131231481 = 2131231481;
		public final static int res2131231482 = 2131231482;
		public final static int res2131231483 = 2131231483;
		public final static int res2131231484 = 2131231484;
		public final static int res2131231485 = 2131231485;
		public final static int res2131231486 = 2131231486;
		public final static int res2131231487 = 2131231487;
		public final static int res2131231488 = 2131231488;
		public final static int res2131231489 = 2131231489;
		public final static int res2131231490 = 2131231490;
		public final static int res2131231491 = 2131231491;
		public final static int res2131231492 = 2131231492;
		public final static int res2131231493 = 2131231493;
		public final static int res2131231494 = 2131231494;
		public final static int res2131231495 = 2131231495;
		public final static int res2131231496 = 2131231496;
		public final static int res2131231497 = 2131231497;
		public final static int res2131231498 = 2131231498;
		public final static int res2131231499 = 2131231499;
		public final static int res2131231500 = 2131231500;
		public final static int res2131231501 = 2131231501;
		public final static int res2131231502 = 2131231502;
		/**
		 * A jump from 2131231502 to 2131231611. The next value, 2131231614, skips two more
		 * numbers.
		 */
		public final static int res2131231611 = 2131231611;
		/**
		 * Starts a run from 2131231614 through 2131231621.
		 */
		public final static int res2131231614 = 2131231614;
		public final static int res2131231615 = 2131231615;
		public final static int res2131231616 = 2131231616;
		public final static int res2131231617 = 2131231617;
		public final static int res2131231618 = 2131231618;
		public final static int res2131231619 = 2131231619;
		public final static int res2131231620 = 2131231620;
		public final static int res2131231621 = 2131231621;
		/**
		 * A jump from 2131231621 to 2131231734, beginning the final run, which is contiguous
		 * through 2131231761.
		 */
		public final static int res2131231734 = 2131231734;
		public final static int res2131231735 = 2131231735;
		public final static int res2131231736 = 2131231736;
		public final static int res2131231737 = 2131231737;
		public final static int res2131231738 = 2131231738;
		public final static int res2131231739 = 2131231739;
		public final static int res2131231740 = 2131231740;
		public final static int res2131231741 = 2131231741;
		public final static int res2131231742 = 2131231742;
		public final static int res2131231743 = 2131231743;
		public final static int res2131231744 = 2131231744;
		public final static int res2131231745 = 2131231745;
		public final static int res2131231746 = 2131231746;
		public final static int res2131231747 = 2131231747;
		public final static int res2131231748 = 2131231748;
		public final static int res2131231749 = 2131231749;
		public final static int res2131231750 = 2131231750;
		public final static int res2131231751 = 2131231751;
		public final static int res2131231752 = 2131231752;
		public final static int res2131231753 = 2131231753;
		public final static int res2131231754 = 2131231754;
		public final static int res2131231755 = 2131231755;
		public final static int res2131231756 = 2131231756;
		public final static int res2131231757 = 2131231757;
		public final static int res2131231758 = 2131231758;
		public final static int res2131231759 = 2131231759;
		public final static int res2131231760 = 2131231760;
		public final static int res2131231761 = 2131231761;
	}

	/**
	 * The first 53 fields run contiguously from 2131428527 to 2131428579. The last field stands
	 * apart from that run.
	 */
	public final static class Ids {
		public final static int res2131428527 = 2131428527;
		public final static int res2131428528 = 2131428528;
		public final static int res2131428529 = 2131428529;
		public final static int res2131428530 = 2131428530;
		public final static int res2131428531 = 2131428531;
		public final static int res2131428532 = 2131428532;
		public final static int res2131428533 = 2131428533;
		public final static int res2131428534 = 2131428534;
		public final static int res2131428535 = 2131428535;
		public final static int res2131428536 = 2131428536;
		public final static int res2131428537 = 2131428537;
		public final static int res2131428538 = 2131428538;
		public final static int res2131428539 = 2131428539;
		public final static int res2131428540 = 2131428540;
		public final static int res2131428541 = 2131428541;
		public final static int res2131428542 = 2131428542;
		public final static int res2131428543 = 2131428543;
		public final static int res2131428544 = 2131428544;
		public final static int res2131428545 = 2131428545;
		public final static int res2131428546 = 2131428546;
		public final static int res2131428547 = 2131428547;
		public final static int res2131428548 = 2131428548;
		public final static int res2131428549 = 2131428549;
		public final static int res2131428550 = 2131428550;
		public final static int res2131428551 = 2131428551;
		public final static int res2131428552 = 2131428552;
		public final static int res2131428553 = 2131428553;
		public final static int res2131428554 = 2131428554;
		public final static int res2131428555 = 2131428555;
		public final static int res2131428556 = 2131428556;
		public final static int res2131428557 = 2131428557;
		public final static int res2131428558 = 2131428558;
		public final static int res2131428559 = 2131428559;
		public final static int res2131428560 = 2131428560;
		public final static int res2131428561 = 2131428561;
		public final static int res2131428562 = 2131428562;
		public final static int res2131428563 = 2131428563;
		public final static int res2131428564 = 2131428564;
		public final static int res2131428565 = 2131428565;
		public final static int res2131428566 = 2131428566;
		public final static int res2131428567 = 2131428567;
		public final static int res2131428568 = 2131428568;
		public final static int res2131428569 = 2131428569;
		public final static int res2131428570 = 2131428570;
		public final static int res2131428571 = 2131428571;
		public final static int res2131428572 = 2131428572;
		public final static int res2131428573 = 2131428573;
		public final static int res2131428574 = 2131428574;
		public final static int res2131428575 = 2131428575;
		public final static int res2131428576 = 2131428576;
		public final static int res2131428577 = 2131428577;
		public final static int res2131428578 = 2131428578;
		public final static int res2131428579 = 2131428579;
		/**
		 * Declared after the contiguous run and greater than all of it, so ascending order holds
		 * even though 833 numbers lie between it and the previous value.
		 */
		public final static int res2131429413 = 2131429413;
	}

	/**
	 * Five consecutive values, 2131492941 through 2131492945.
	 */
	public final static class IntegerIds {
		public final static int res2131492941 = 2131492941;
		public final static int res2131492942 = 2131492942;
		public final static int res2131492943 = 2131492943;
		public final static int res2131492944 = 2131492944;
		public final static int res2131492945 = 2131492945;
	}

	/**
	 * Two consecutive values, both in the 2131558xxx band, which lies between the `IntegerIds`
	 * band and the `LayoutIds` band.
	 */
	public final static class InterpolatorIds {
		public final static int res2131558414 = 2131558414;
		public final static int res2131558415 = 2131558415;
	}

	/**
	 * Fifteen consecutive values, 2131624349 through 2131624363.
	 */
	public final static class LayoutIds {
		public final static int res2131624349 = 2131624349;
		public final static int res2131624350 = 2131624350;
		public final static int res2131624351 = 2131624351;
		public final static int res2131624352 = 2131624352;
		public final static int res2131624353 = 2131624353;
		public final static int res2131624354 = 2131624354;
		public final static int res2131624355 = 2131624355;
		public final static int res2131624356 = 2131624356;
		public final static int res2131624357 = 2131624357;
		public final static int res2131624358 = 2131624358;
		public final static int res2131624359 = 2131624359;
		public final static int res2131624360 = 2131624360;
		public final static int res2131624361 = 2131624361;
		public final static int res2131624362 = 2131624362;
		public final static int res2131624363 = 2131624363;
	}

	/**
	 * Twenty-five consecutive values, 2131952472 through 2131952496. They are larger than every
	 * group declared above it but smaller than those in `StyleIds`.
	 */
	public final static class StringIds {
		public final static int res2131952472 = 2131952472;
		public final static int res2131952473 = 2131952473;
		public final static int res2131952474 = 2131952474;
		public final static int res2131952475 = 2131952475;
		public final static int res2131952476 = 2131952476;
		public final static int res2131952477 = 2131952477;
		public final static int res2131952478 = 2131952478;
		public final static int res2131952479 = 2131952479;
		public final static int res2131952480 = 2131952480;
		public final static int res2131952481 = 2131952481;
		public final static int res2131952482 = 2131952482;
		public final static int res2131952483 = 2131952483;
		public final static int res2131952484 = 2131952484;
		public final static int res2131952485 = 2131952485;
		public final static int res2131952486 = 2131952486;
		public final static int res2131952487 = 2131952487;
		public final static int res2131952488 = 2131952488;
		public final static int res2131952489 = 2131952489;
		public final static int res2131952490 = 2131952490;
		public final static int res2131952491 = 2131952491;
		public final static int res2131952492 = 2131952492;
		public final static int res2131952493 = 2131952493;
		public final static int res2131952494 = 2131952494;
		public final static int res2131952495 = 2131952495;
		public final static int res2131952496 = 2131952496;
	}

	/**
	 * Seventeen values in ascending order, forming four contiguous runs. Its band, starting at
	 * 2132017791, holds the largest values in the class.
	 */
	public final static class StyleIds {
		public final static int res2132017791 = 2132017791;
		public final static int res2132017792 = 2132017792;
		public final static int res2132017793 = 2132017793;
		public final static int res2132017794 = 2132017794;
		public final static int res2132017795 = 2132017795;
		public final static int res2132017796 = 2132017796;
		public final static int res2132017797 = 2132017797;
		public final static int res2132017798 = 2132017798;
		public final static int res2132017799 = 2132017799;
		/**
		 * A jump from 2132017799 to 2132017932; this run ends at 2132017935.
		 */
		public final static int res2132017932 = 2132017932;
		public final static int res2132017933 = 2132017933;
		public final static int res2132017934 = 2132017934;
		public final static int res2132017935 = 2132017935;
		/**
		 * A jump from 2132017935 to 2132018049, with two consecutive values.
		 */
		public final static int res2132018049 = 2132018049;
		public final static int res2132018050 = 2132018050;
		/**
		 * A jump from 2132018050 to 2132018512, giving the last two values of the group and the
		 * largest in the class.
		 */
		public final static int res2132018512 = 2132018512;
		public final static int res2132018513 = 2132018513;
	}

	/**
	 * Eighteen values, the smallest in any group except the first two entries of
	 * `styleableValues`, and declared after every other group even though their values come first.
	 * Three of them reappear in `styleableValues`, so editing one of those three here without
	 * editing the array leaves the two disagreeing.
	 */
	public final static class AttrIds {
		/**
		 * This field and the next equal `styleableValues[res2]` and `styleableValues[res3]`.
		 */
		public final static int res2130969156 = 2130969156;
		public final static int res2130969157 = 2130969157;
		/**
		 * A jump from 2130969157 to 2130969599. The run from here through 2130969614 is contiguous
		 * and holds sixteen values.
		 */
		public final static int res2130969599 = 2130969599;
		public final static int res2130969600 = 2130969600;
		public final static int res2130969601 = 2130969601;
		/**
		 * Equal to `styleableValues[res4]`. The neighbouring values 2130969599 to 2130969601 and
		 * 2130969603 onward do not appear in that array.
		 */
		public final static int res2130969602 = 2130969602;
		public final static int res2130969603 = 2130969603;
		public final static int res2130969604 = 2130969604;
		public final static int res2130969605 = 2130969605;
		public final static int res2130969606 = 2130969606;
		public final static int res2130969607 = 2130969607;
		public final static int res2130969608 = 2130969608;
		public final static int res2130969609 = 2130969609;
		public final static int res2130969610 = 2130969610;
		public final static int res2130969611 = 2130969611;
		public final static int res2130969612 = 2130969612;
		public final static int res2130969613 = 2130969613;
		public final static int res2130969614 = 2130969614;
	}

}
