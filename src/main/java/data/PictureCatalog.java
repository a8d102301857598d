/*
 * Lists puzzle picture file names in a fixed order.
 */
package data;

/**
 * The puzzle pictures under gfx/game/puzzle_pictures/, in the order of the board's thumbnails.
 */
public final class PictureCatalog {
    /**
     * Index i names the picture of thumbnail i, so reordering or inserting an entry shifts every
     * later picture's thumbnail.
     */
    public static final String[] NAMES = {
            "abraham.png", "sower.png", "brazen_serpent.png", "canaan.png",
            "crossing_the_red_sea.png", "egypt.png", "marah.png", "andrew.png",
            "bartholomew.png", "james.png", "john.png", "judas.png",
            "matthew.png", "philip.png", "thaddaeus.png", "thomas.png",
    };
}
