/*
 * Lists each texture image used by the game with the pixel size stored for it and, for sprites in
 * play, a z index. Every constant carries its file name, width and height. The constructor with
 * four ints also sets spriteZIndex, while constants built with three arguments keep spriteZIndex
 * at 0 and textureOptions at null.
 */
package com.misania.gravityrun;

import unnamed.TextureOptions;

public enum ResNames {

    /**
     * Collectibles share z index 105, which is lower than the ships at 110 and most planets and
     * crystals at 115.
     */
    MOON("moon.png", 64, 64, 115),
    STAR("star.png", 24, 24, 105),
    SUPER_STAR("superStar.png", 26, 25, 105),
    FUEL("fuel.png", 24, 24, 105),

    PLANET("planet.png", 128, 128, 115),
    CRYSTAL_PLANET("crystalPlanet.png", 256, 256, 115),
    BLUE_PLANET("bluePlanet.png", 256, 256, 115),
    PURPLE_PLANET_1("purplePlanet1.png", 256, 256, 115),
    PURPLE_PLANET_2("purplePlanet2.png", 256, 256, 115),
    PURPLE_PLANET_3("purplePlanet3.png", 256, 256, 115),
    HALVEN_PLANET_1("halvenPlanet1.png", 262, 296, 115),
    HALVEN_PLANET_2("halvenPlanet2.png", 218, 285, 115),

    /**
     * The sky stars have the highest z index in the list, 120.
     */
    SKY_STAR("skyStar.png", 16, 16, 120),
    SKY_STAR2("skyStar2.png", 16, 16, 120),

    /**
     * The single meteorite sprites use 114, one below the planet value, while the grouped
     * meteorites image uses 115.
     */
    METEORITE1("meteorite1.png", 128, 128, 114),
    METEORITE2("meteorite2.png", 32, 32, 114),
    METEORITE3("meteorite3.png", 61, 57, 114),
    METEORITE4("meteorite4.png", 69, 62, 114),
    METEORITE5("meteorite5.png", 70, 63, 114),
    METEORITES("meteorites.png", 80, 185, 115),

    CRYSTAL1("crystal1.png", 83, 82, 115),
    CRYSTAL2("crystal2.png", 75, 102, 115),
    CRYSTAL3("crystal3.png", 96, 86, 115),
    CRYSTAL4("crystal4.png", 75, 109, 115),

    /**
     * Constant names and file names need not match, as here and for REVICO_STUDIO_PRESENTS; the
     * filename field is the value that names the asset.
     */
    TORUS("rocket.png", 34, 19, 110),
    NEMESIS("nemesis.png", 160, 132, 110),
    SPECTRE("spectre.png", 160, 94, 110),
    WRAITH("wraith.png", 160, 119, 110),

    /**
     * The ring alone uses 116, one above the planets at 115.
     */
    PLANET_RING("planetRing.png", 384, 384, 116),

    /**
     * Every entry from here on is built with the three-argument constructor, so its z index stays
     * 0 and its textureOptions stays null.
     */
    BUY_BUTTON("buyButton.png", 112, 33),
    SOUND_ON_OFF("soundOnOff.png", 128, 64),
    FACEBOOK_ICON("facebookIcon.png", 64, 64),
    ABOUT_BUTTON("aboutButton.png", 150, 56),
    BUY_STARS_BUTTON("buyStarsButton.png", 174, 85),

    ORION_GALAXY_ICON("orionGalaxyIcon.png", 192, 192),
    CANES_GALAXY_ICON("canesGalaxyIcon.png", 192, 192),
    VIRGO_GALAXY_ICON("virgoGalaxyIcon.png", 192, 192),

    STAR_ICON("starIcon.png", 32, 32),
    BEST_DISTANCE_ICON("bestDistanceIcon.png", 32, 32),
    FUEL_ICON("fuelIcon.png", 32, 32),
    PAUSE_ICON("pauseIcon.png", 48, 48),

    FUEL_AMOUNT_STROKE("fuelAmountStroke.png", 100, 28),
    SOLAR_FUEL_AMOUNT_STROKE("solarFuelAmountStroke.png", 50, 28),
    FAST_PLAY_BUTTON("fastPlayButton.png", 250, 246),
    PANETARIUM_BUTTON("planetariumButton.png", 123, 115),
    BACK_BUTTON("backButton.png", 107, 81),
    SHIP_DOCK_BUTTON("shipDockIcon.png", 128, 102),

    CHOOSE_SHIP_LABEL("chooseShipLabel.png", 219, 79),
    CHOOSE_SHIP_LABEL_NEW("chooseShipLabelNew.png", 169, 101),
    SELECTED_LABEL("selectedLabel.png", 139, 59),
    OWNED_LABEL("ownedLabel.png", 108, 59),
    BUY_FOR("buyFor.png", 132, 59),

    RIGHT_STEER_INFO("rightSteerInfo.png", 173, 76),
    LEFT_STEER_INFO("leftSteerInfo.png", 173, 76),

    SWARM_BUTTON("swarmButton.png", 134, 74),
    SWARM_BUTTON_LOGGED_IN("swarmButtonLoggedIn.png", 136, 70),

    UPGRADE_BUTTON("upgradeButton.png", 140, 76),
    PLAY_AGAIN_BUTTON("playAgainButton.png", 200, 60),
    MAIN_MENU_BUTTON("mainMenuButton.png", 200, 60),
    FINISH_GAME_BUTTON("finishGameButton.png", 200, 60),

    FUEL_AMOUNT_RECT_STROKE("fuelAmountRectStroke.png", 16, 28),
    SOLAR_FUEL_BAR_STROKE("solarFuelBarStroke.png", 16, 28),

    REVICO_STUDIO_PRESENTS("misaNiaPresents.png", 403, 270),
    GRAVITY_RUN("gravityRun.png", 403, 241),

    UPGRADE_SHIP_LABEL("upgradeShipLabel.png", 250, 57),
    UPGRADE_BUTTON_BACKGROUND("upgradeButtonBackground.png", 377, 108),

    FUEL_UPGRADE_ICON("fuelUpgradeIcon.png", 48, 48),
    SOLAR_PANEL_UPGRADE_ICON("solarPanelUpgradeIcon.png", 48, 48),
    STEERING_UPGRADE_ICON("steeringUpgradeIcon.png", 48, 48),
    ENGINE_UPGRADE_ICON("engineUpgradeIcon.png", 48, 48),

    THIS_WAY_BACK_BUTTON("thisWayBackButton.png", 80, 120),
    SETTINGS_BUTTON("settingsButton.png", 130, 85),
    RADIO_BUTTON_CHECKED("radioButtonChecked.png", 48, 48),
    RADIO_BUTTON_UNCHECKED("radioButtonUnchecked.png", 48, 48),

    /**
     * The ship icons sit in a ships subfolder, so their filename includes that relative path.
     */
    TORUS_ICON("ships/torusIcon.png", 108, 122),
    SPECTRE_ICON("ships/spectreIcon.png", 107, 114),
    NEMESIS_ICON("ships/nemesisIcon.png", 109, 113),
    WRAITH_ICON("ships/wraithIcon.png", 108, 112),
    ;

    public final String filename;
    public final int width;
    public final int height;
    /**
     * spriteZIndex and textureOptions are not final. Enum constants are single shared instances,
     * so an assignment anywhere changes these values for every user of that constant.
     */
    public int spriteZIndex;
    public TextureOptions textureOptions;

    ResNames(String filename, int width, int height) {
        this.filename = filename;
        this.width = width;
        this.height = height;
    }

    ResNames(String filename, int width, int height, int zIndex) {
        this.filename = filename;
        this.width = width;
        this.height = height;
        this.spriteZIndex = zIndex;
    }

    /**
     * Sets textureOptions and leaves spriteZIndex at 0.
     */
    ResNames(String filename, int width, int height, TextureOptions options) {
        this.filename = filename;
        this.width = width;
        this.height = height;
        this.textureOptions = options;
    }
}
