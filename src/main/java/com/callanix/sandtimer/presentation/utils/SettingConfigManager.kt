/*
 * Looks up a fixed color set for a theme key: eighteen private SettingTheme values, each built
 * from three hex color strings, are held once in this object. getSettingThemeConfig returns one of
 * them by exact key match and falls back to the modern set.
 */
package com.callanix.sandtimer.presentation.utils

import com.callanix.sandtimer.data.model.SettingTheme

object SettingConfigManager {

    private val modern = SettingTheme("#392081", "#000000", "#EEE8FF")
    private val retro = SettingTheme("#C18451", "#000000", "#F8F5F3")
    private val cyberPunk = SettingTheme("#8E009C", "#000000", "#E7D7FF")
    private val steamPunk = SettingTheme("#CF8C32", "#000000", "#F8EEE0")
    private val classicNoir = SettingTheme("#313131", "#000000", "#FFFFFF")
    private val ironMan = SettingTheme("#6717A5", "#000000", "#FFFFFF")
    private val batman = SettingTheme("#FF00E2", "#000000", "#FFFFFF")
    private val pirate = SettingTheme("#985A0F", "#000000", "#FFF6DB")
    private val shinchan = SettingTheme("#8EB543", "#C349B0", "#323334")
    private val squidGame = SettingTheme("#22453D", "#000000", "#E5FDE0")
    private val theOffice = SettingTheme("#99825D", "#000000", "#FFF8E1")
    private val friends = SettingTheme("#8971C1", "#000000", "#E9E0FF")
    private val moneyHeist = SettingTheme("#B8211F", "#FFFFFF", "#222222")
    private val pokemon = SettingTheme("#E63756", "#000000", "#C8EBFE")
    private val attackOnTitan = SettingTheme("#730000", "#000000", "#FFFFFF")
    private val spiderMan = SettingTheme("#AC0202", "#000000", "#FFFFFF")
    private val deathNote = SettingTheme("#AC0202", "#000000", "#FFFFFF")
    private val dragonBall = SettingTheme("#F75700", "#000000", "#FFFFFF")


    /**
     * Matching is exact and case-sensitive, so "Modern" or "spider-man" resolves to modern.
     * Several keys differ from the field names, such as "blackandwhite" for classicNoir and
     * "office" for theOffice. Each call returns the same stored instance for a given key.
     */
    fun getSettingThemeConfig(themeName: String): SettingTheme {
        return when (themeName) {
            "modern" -> modern
            "retro" -> retro
            "cyberpunk" -> cyberPunk
            "steampunk" -> steamPunk
            "blackandwhite" -> classicNoir
            "ironman" -> ironMan
            "batman" -> batman
            "pirate" -> pirate
            "shinchan" -> shinchan
            "squidgame" -> squidGame
            "office" -> theOffice
            "friends" -> friends
            "moneyheist" -> moneyHeist
            "pokemon" -> pokemon
            "attackontitan" -> attackOnTitan
            "spiderman" -> spiderMan
            "deathnote" -> deathNote
            "dragonball" -> dragonBall
            else -> modern
        }
    }

}
