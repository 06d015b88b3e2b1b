package com.renvetra.racing.universe;

/**
 * The landscape game screen (the manifest fixes its orientation); it plays like GameActivity.
 */
public class GameWithLandActivity extends GameActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_game_with_land;
    }
}
