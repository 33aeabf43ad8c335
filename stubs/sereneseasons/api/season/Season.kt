/* Stand-in for Serene Seasons' Season; its names are in assets/sereneseasons/lang beside the stand-ins. */
package sereneseasons.api.season

enum class Season {
    SPRING, SUMMER, AUTUMN, WINTER
}
