/*
 * Sorts entity type ids, given as namespaced strings such as "minecraft:zombie", into numbered
 * teams, using fixed id sets and, for the corrupted-humanity team, an entity type tag.
 * getTeamForEntity is the core resolver, and the isXxx predicates call it rather than reading the
 * sets themselves. Every team except corrupted humanity depends on the common-config switch, which
 * is read again on each call. The getters hand out read-only views of the sets, and two fixed
 * policy flags report which teams are hostile to each other.
 */
package net.syrero.furmutage.config;

import java.util.Collections;
import java.util.Set;

import net.syrero.furmutage.init.FurmutageTags;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Holds only static state and methods; every set is built once when the class initializes and is
 * never changed afterwards, so concurrent reads need no locking.
 */
public class LatexTeamConfig {

    /**
     * Team codes returned by getTeamForEntity; TEAM_NONE is both the result for unknown ids and
     * the result for every non-corrupted id while latex teams are switched off.
     */
    public static final int TEAM_NONE = 0;
    public static final int TEAM_WHITE = 1;
    public static final int TEAM_DARK = 2;
    public static final int TEAM_HUMANOID = 3;
    public static final int TEAM_CORRUPTED_HUMANITY = 4;

    /**
     * Fallback list for isCorruptedHumanityTeamEntity, used when the id is not found in the
     * registry or its type does not carry the corrupted-humanity tag.
     */
    private static final Set<String> CORRUPTED_HUMANITY_ENTITIES = Set.of(
            "furmutage:corrupted_humanity_watcher"
    );

    /**
     * Ids for TEAM_WHITE. Set.of throws IllegalArgumentException during class initialization if
     * the same string appears twice, so a repeated entry here stops the whole class from loading.
     * getTeamForEntity checks this set before DARK_LATEX_ENTITIES, so an id placed in both would
     * resolve to white.
     */
    private static final Set<String> WHITE_LATEX_ENTITIES = Set.of(
        // changed
        "changed:pure_white_latex_wolf", "changed:latex_mutant_bloodcell_wolf", "changed:latex_snake",
        "changed:headless_knight", "changed:white_latex_knight_fusion", "changed:white_latex_wolf_female",
        "changed:white_latex_wolf_male", "changed:white_latex_knight", "changed:white_latex_centaur",
        "changed:behemoth_head", "changed:behemoth_hand_left", "changed:behemoth_hand_right",
        "changed:milk_pudding", "changed:pure_white_latex_wolf_pup", "changed:custom_latex",
        // 附加包
        "changed_addon:bagel", "changed_addon:blue_lizard", "changed_addon:buff_latex_dazed",
        "changed_addon:exp_1_female", "changed_addon:exp_1_male", "changed_addon:experiment_009",
        "changed_addon:experiment_009_boss", "changed_addon:latex_dazed", "changed_addon:latex_kitsune_female",
        "changed_addon:latex_kitsune_male", "changed_addon:latex_snow_fox_female",
        "changed_addon:latex_snow_fox_foxyas", "changed_addon:latex_snow_fox_male",
        "changed_addon:latex_white_snow_leopard_female", "changed_addon:latex_white_snow_leopard_male",
        "changed_addon:luminarctic_leopard_female", "changed_addon:luminarctic_leopard_male",
        "changed_addon:mirror_white_tiger",
        // 本mod白乳
        "furmutage:latex_mutant_family", "furmutage:thudrsci_drone", "furmutage:thudrsci_drone_boss",
        "furmutage:latex_mutant_bomber", "furmutage:white_latex_pig", "furmutage:white_latex_cow",
        "furmutage:white_latex_chicken", "furmutage:white_latex_sheep", "furmutage:white_latex_rabbit",
        "furmutage:white_latex_horse", "furmutage:white_latex_goat", "furmutage:white_latex_iron_golem",
        "furmutage:white_latex_ravager", "furmutage:white_latex_warden", "furmutage:white_latex_wither",
        "furmutage:white_latex_wither_skull", "furmutage:white_latex_llama", "furmutage:white_latex_dolphin",
        "furmutage:white_latex_turtle", "furmutage:white_latex_fox", "furmutage:white_latex_wolf",
        "furmutage:white_latex_spider", "furmutage:white_latex_cave_spider", "furmutage:white_latex_phantom",
        "furmutage:white_latex_bee", "furmutage:white_latex_bat", "furmutage:white_latex_cat",
        "furmutage:white_latex_ocelot", "furmutage:white_latex_guardian", "furmutage:white_latex_elder_guardian",
        "furmutage:white_latex_slime", "furmutage:white_latex_magma_cube", "furmutage:white_latex_blaze",
        "furmutage:white_latex_ghast", "furmutage:white_latex_zoglin", "furmutage:white_latex_shulker",
        "furmutage:white_latex_panda", "furmutage:white_latex_frog", "furmutage:white_latex_sniffer",
        "furmutage:white_latex_donkey", "furmutage:white_latex_mule", "furmutage:white_latex_endermite",
        "furmutage:white_latex_enderman", "furmutage:white_latex_parrot", "furmutage:white_latex_silverfish",
        "furmutage:white_latex_camel", "furmutage:white_latex_allay", "furmutage:white_latex_polar_bear",
        "furmutage:white_latex_axolotl", "furmutage:white_latex_vex", "furmutage:withered_latex_pudding",
        "furmutage:giant_pure_white_latex", "furmutage:latex_blood_worm_mutant",
        "furmutage:loose_behemoth_hand", "furmutage:loose_squid_dog_limb", "furmutage:latex_tenticle_limbs_mutant",
        "furmutage:white_latex_flyer_drone", "furmutage:pure_white_latex_mermaid",
        "furmutage:pure_white_latex_heavy_unite", "furmutage:pure_white_latex_milk_pudding_flyer",
        "furmutage:rogue_exoskeleton", "furmutage:white_latex_benign_wolf", "furmutage:white_latex_bottle_projectile",
        // spore
        "spore:acid", "spore:acid_ball", "spore:arena_tendril", "spore:assassin_bullet", "spore:bairn",
        "spore:bile", "spore:bile_bullet", "spore:biobloob", "spore:bloater", "spore:braiomil",
        "spore:braurei", "spore:brot", "spore:brute", "spore:busser", "spore:chemist",
        "spore:claw", "spore:conductor", "spore:corpse_piece", "spore:delusioner",
        "spore:drowned_flesh_bomb", "spore:fallen_acid_sack", "spore:flesh_bomb", "spore:gargoyle",
        "spore:gastgaber", "spore:gazenbreacher", "spore:gore_bullet", "spore:gorgon", "spore:griefer",
        "spore:grober", "spore:harpoon", "spore:hevoker", "spore:hevoker_arm", "spore:hindenburg",
        "spore:hivetumor", "spore:hohlfresser", "spore:hohlfresser_seg", "spore:hollen",
        "spore:howit_arm", "spore:howitzer", "spore:howler", "spore:hvindicator",
        "spore:illusion", "spore:inebriater", "spore:inf_contruct", "spore:inf_diseased_villager",
        "spore:inf_drowned", "spore:inf_evoker", "spore:inf_hazmat", "spore:inf_human",
        "spore:inf_husk", "spore:inf_pillager", "spore:inf_player", "spore:inf_villager",
        "spore:inf_vindicator", "spore:inf_wanderer", "spore:inf_witch", "spore:inquisitor",
        "spore:jagd", "spore:knight", "spore:kraken", "spore:lacerator", "spore:leaper",
        "spore:leviathan", "spore:leviathan_seg", "spore:licker", "spore:mephitic", "spore:mound",
        "spore:naiad", "spore:nuclea", "spore:nuke", "spore:ogre", "spore:plagued",
        "spore:protector", "spore:proto", "spore:reaper", "spore:reconstructor", "spore:saugling",
        "spore:scamper", "spore:scavenger", "spore:scent", "spore:sieger", "spore:sieger_tail",
        "spore:slasher", "spore:specter", "spore:spit", "spore:spitter",
        "spore:stahl", "spore:stahl_arm", "spore:stalker", "spore:stinger", "spore:tar_ball",
        "spore:tendril", "spore:tentacle", "spore:thorn", "spore:thrown_block",
        "spore:thrown_boomerang", "spore:thrown_knife", "spore:thrown_sickle", "spore:thrown_spear",
        "spore:thrown_syringe", "spore:thrown_tool", "spore:thrown_tumor", "spore:toxin_bullet",
        "spore:tumoroid_nuke", "spore:umarmed", "spore:usurper", "spore:usurper_vomit_ball",
        "spore:vanguard", "spore:verfall", "spore:verfall_head", "spore:verva", "spore:vigil",
        "spore:volatile", "spore:vomit_ball", "spore:wave", "spore:wendigo",
        // the_ravenous
        "the_ravenous:the_ravenous_1", "the_ravenous:the_ravenous_2", "the_ravenous:the_ravenous_3",
        "the_ravenous:the_ravenous_4", "the_ravenous:the_ravenous_5", "the_ravenous:the_ravenous_6",
        "the_ravenous:the_screecher",
        // undead_revamp2
        "undead_revamp2:bigsucker", "undead_revamp2:bomber", "undead_revamp2:clogger",
        "undead_revamp2:crackleball", "undead_revamp2:deadclogger", "undead_revamp2:flame",
        "undead_revamp2:invisiblebidy", "undead_revamp2:invisiclogger", "undead_revamp2:invisiimmortal",
        "undead_revamp2:invisilehcery", "undead_revamp2:lechery", "undead_revamp2:neocrorines",
        "undead_revamp2:propball_1", "undead_revamp2:slaveman", "undead_revamp2:smokesmitter",
        "undead_revamp2:sucker", "undead_revamp2:the_moonflower", "undead_revamp2:thebeartamer",
        "undead_revamp2:thebidy", "undead_revamp2:thebidyupside", "undead_revamp2:thedungeon",
        "undead_revamp2:thegliter", "undead_revamp2:theheavy", "undead_revamp2:thehorrors",
        "undead_revamp2:thehorrorsdecoys", "undead_revamp2:thehunter", "undead_revamp2:theimmortal",
        "undead_revamp2:thelurker", "undead_revamp2:theordure", "undead_revamp2:theposessive",
        "undead_revamp2:thepregnant", "undead_revamp2:therabidus", "undead_revamp2:therod",
        "undead_revamp2:theskeeper", "undead_revamp2:thesmoker", "undead_revamp2:thesomnolence",
        "undead_revamp2:thespectre", "undead_revamp2:thespitter", "undead_revamp2:theswarmer",
        "undead_revamp2:thewolf", "undead_revamp2:weakspot",
        // zombie_extreme
        "zombie_extreme:assasin_black_ops", "zombie_extreme:boomer", "zombie_extreme:chainsaw",
        "zombie_extreme:clicker", "zombie_extreme:crawler", "zombie_extreme:demolisher",
        "zombie_extreme:devestated", "zombie_extreme:divided", "zombie_extreme:explosive_infected",
        "zombie_extreme:faceless", "zombie_extreme:fetus", "zombie_extreme:goon",
        "zombie_extreme:infected", "zombie_extreme:infected_hazmat", "zombie_extreme:infected_juggernaut",
        "zombie_extreme:infected_military", "zombie_extreme:infected_police", "zombie_extreme:inflated",
        "zombie_extreme:military", "zombie_extreme:night_hunter", "zombie_extreme:parasite",
        "zombie_extreme:ram", "zombie_extreme:rat_king", "zombie_extreme:revived",
        "zombie_extreme:runner", "zombie_extreme:zero_patient",
        // zoniex
        "zoniex:blood_eagle", "zoniex:brutaliser", "zoniex:disemboweler", "zoniex:skin_crawler",
        "zoniex:spine_wrencher", "zoniex:tormented_zombie"
    );

    /**
     * Ids for TEAM_DARK, checked after the white set and before the humanoid set; the same
     * duplicate rule for Set.of applies here.
     */
    private static final Set<String> DARK_LATEX_ENTITIES = Set.of(
        // changed
        "changed:dark_latex_wolf_male", "changed:dark_latex_wolf_female", "changed:dark_latex_wolf_pup",
        "changed:dark_latex_wolf_partial", "changed:dark_latex_yufeng", "changed:latex_benign_wolf",
        "changed:phage_latex_wolf_female", "changed:phage_latex_wolf_male", "changed:dark_latex_double_yufeng",
        "changed:crystal_wolf", "changed:crystal_wolf_horned", "changed:latex_crow",
        // 附加包
        "changed_addon:dark_latex_yufeng_queen", "changed_addon:puro_kind_female",
        "changed_addon:puro_kind_male", "changed_addon:void_fox", "changed_addon:wolfy",
        // 本mod黑乳
        "furmutage:dark_latex_charger_mutant", "furmutage:dark_latex_centaur",
        "furmutage:dark_latex_manta_ray_female", "furmutage:latex_bacteria",
        "furmutage:dark_latex_bottle_projectile", "furmutage:dark_latex_cow",
        "furmutage:dark_latex_pig", "furmutage:dark_latex_horse", "furmutage:dark_latex_rabbit",
        "furmutage:dark_latex_dolphin", "furmutage:dark_latex_sheep", "furmutage:dark_latex_goat",
        "furmutage:dark_latex_llama",
        // the_flesh_that_hates
        "the_flesh_that_hates:bruteplaquecreatureone",
        "the_flesh_that_hates:flesh_boomer", "the_flesh_that_hates:flesh_cocoon",
        "the_flesh_that_hates:flesh_community", "the_flesh_that_hates:flesh_cow",
        "the_flesh_that_hates:flesh_dog", "the_flesh_that_hates:flesh_howler",
        "the_flesh_that_hates:flesh_human", "the_flesh_that_hates:flesh_human_head",
        "the_flesh_that_hates:flesh_hunter_three", "the_flesh_that_hates:flesh_hunter_two",
        "the_flesh_that_hates:flesh_justice", "the_flesh_that_hates:flesh_piece",
        "the_flesh_that_hates:flesh_pig", "the_flesh_that_hates:flesh_pillager",
        "the_flesh_that_hates:flesh_servant", "the_flesh_that_hates:flesh_sheep",
        "the_flesh_that_hates:flesh_suffer", "the_flesh_that_hates:flesh_villager",
        "the_flesh_that_hates:flesh_vindicator", "the_flesh_that_hates:plaquecontaminator",
        "the_flesh_that_hates:plaquecreaturebaseone", "the_flesh_that_hates:plaquecreatureone",
        "the_flesh_that_hates:plaquecreaturetwo", "the_flesh_that_hates:plaqueincubatorone",
        "the_flesh_that_hates:plaqueincubatorstart", "the_flesh_that_hates:plaquethreelegcreature"
    );

    // 原版人形队伍实体
    private static final Set<String> HUMANOID_ENTITIES = Set.of(
        "minecraft:villager", "minecraft:wandering_trader", "minecraft:zombie", "minecraft:ghast",
        "minecraft:zombie_villager", "minecraft:husk", "minecraft:drowned",
        "minecraft:skeleton", "minecraft:stray", "minecraft:wither_skeleton",
        "minecraft:pillager", "minecraft:vindicator", "minecraft:evoker",
        "minecraft:witch", "minecraft:wither", "minecraft:iron_golem", "minecraft:ravager"
    );

    /**
     * 返回白乳实体类型 ID 集合（不可修改）
     */
    public static Set<String> getWhiteLatexEntities() {
        // The wrapper is a read-only view, so a caller's add or remove throws
        // UnsupportedOperationException; Set.of already rejects changes in the same way.
        return Collections.unmodifiableSet(WHITE_LATEX_ENTITIES);
    }

    /**
     * 返回黑乳实体类型 ID 集合（不可修改）
     */
    public static Set<String> getDarkLatexEntities() {
        // Same read-only view as the white getter, over the dark set.
        return Collections.unmodifiableSet(DARK_LATEX_ENTITIES);
    }

    /**
     * 返回人形实体类型 ID 集合（不可修改）
     */
    public static Set<String> getHumanoidEntities() {
        // Same read-only view, over the humanoid set.
        return Collections.unmodifiableSet(HUMANOID_ENTITIES);
    }

    /**
     * Returns only the built-in fallback list; ids that reach the team solely through the entity
     * type tag are not included.
     */
    public static Set<String> getCorruptedHumanityEntities() {
        return Collections.unmodifiableSet(CORRUPTED_HUMANITY_ENTITIES);
    }

    /**
     * Decides membership in two steps, the tag first and the built-in list second, so an id counts
     * if either source names it. This check does not read the latex-teams switch.
     */
    public static boolean isCorruptedHumanityTeamEntity(String entityTypeId) {
        // A null id returns false here before any parsing, so getTeamForEntity gets past this
        // first check with null.
        if (entityTypeId == null) return false;

        // 先按实体类型标签判断，再回退到内置列表
        ResourceLocation id = ResourceLocation.m_135820_(entityTypeId);
        // The parse result is checked because an id string that cannot be parsed gives no
        // location; in that case only the built-in list below is consulted.
        if (id != null) {
            // Looks the parsed location up in a built-in registry; the null check below covers a
            // lookup that yields no type.
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);

            // A match on FurmutageTags.EntityTypes.CORRUPTED_HUMANITIES returns at once, so ids
            // added to that tag by data need no entry in the hard-coded list.
            if (type != null && type.m_204039_(FurmutageTags.EntityTypes.CORRUPTED_HUMANITIES)) {
                return true;
            }
        }

        // Example: "furmutage:corrupted_humanity_watcher" returns true from this line even if the
        // tag is empty, while "minecraft:zombie" returns false unless the tag names it.
        return CORRUPTED_HUMANITY_ENTITIES.contains(entityTypeId);
    }

    /**
     * The config value is read on every call rather than cached, so a changed setting applies to
     * the next team lookup without a restart.
     */
    public static boolean isLatexTeamsEnabled() {
        return ModCommonConfig.ENABLE_LATEX_TEAMS.get();
    }

    /**
     * Fixed policy answer with no config behind it: members of the same team are never reported as
     * hostile to each other.
     */
    public static boolean isSameTeamHostile() {
        return false;
    }

    /**
     * Fixed policy answer: the white and dark teams are always reported as hostile to each other.
     */
    public static boolean areWhiteAndDarkHostile() {
        return true;
    }

    /**
     * 返回白乳非攻击性实体类型 ID 集合（不可修改）
     */
    public static Set<String> getWhiteLatexNonAttackEntities() {
        // Read-only view of the non-attack set; every id in that set is also in
        // WHITE_LATEX_ENTITIES, so these entities still resolve to TEAM_WHITE and the set is an
        // extra flag on top of team membership.
        return Collections.unmodifiableSet(WHITE_LATEX_NON_ATTACK_ENTITIES);
    }

    /**
     * 判断指定实体类型是否为白乳非攻击性实体
     */
    public static boolean isWhiteLatexNonAttackEntity(String entityTypeId) {
        // A null check comes first because contains(null) on a Set.of set throws
        // NullPointerException. This check ignores the latex-teams switch.
        return entityTypeId != null && WHITE_LATEX_NON_ATTACK_ENTITIES.contains(entityTypeId);
    }

    // 白乳非攻击性实体
    private static final Set<String> WHITE_LATEX_NON_ATTACK_ENTITIES = Set.of(
        "spore:arena_tendril", "spore:corpse_piece", "spore:hivetumor", "spore:howit_arm",
        "spore:leviathan_seg", "spore:mound", "spore:nuke", "spore:reconstructor",
        "spore:scent", "spore:sieger_tail", "spore:stahl_arm", "spore:tendril",
        "spore:tumoroid_nuke", "spore:verva", "spore:vigil"
    );

    /**
     * Resolves in a fixed order: corrupted humanity, then the switch, then the white, dark and
     * humanoid sets. Corrupted humanity is tested before the switch, so it keeps its team even
     * when latex teams are off. Examples: "furmutage:corrupted_humanity_watcher" gives 4 in either
     * switch state, and "minecraft:zombie" gives 3 when the switch is on and 0 when it is off.
     */
    public static int getTeamForEntity(String entityTypeId) {
        if (isCorruptedHumanityTeamEntity(entityTypeId)) {
            return TEAM_CORRUPTED_HUMANITY;
        }

        // Every id that is not corrupted humanity stops here with TEAM_NONE while teams are
        // disabled, so the sets below are only consulted when the switch is on.
        if (!isLatexTeamsEnabled()) {
            return TEAM_NONE;
        }
        // With the switch on, a null id reaches these contains calls, and Set.of sets throw
        // NullPointerException for null, so callers must pass a non-null id here.
        if (WHITE_LATEX_ENTITIES.contains(entityTypeId)) return TEAM_WHITE;
        if (DARK_LATEX_ENTITIES.contains(entityTypeId)) return TEAM_DARK;
        if (HUMANOID_ENTITIES.contains(entityTypeId)) return TEAM_HUMANOID;
        return TEAM_NONE;
    }

    /**
     * 判断实体是否属于白乳或黑乳队伍（按当前开关控制）
     */
    public static boolean isEntityInTeam(String entityTypeId) {
        // Returning early while the switch is off also skips the null-sensitive set lookups inside
        // getTeamForEntity. Corrupted-humanity ids resolve to code 4, so they give false here.
        if (!isLatexTeamsEnabled()) return false;
        int team = getTeamForEntity(entityTypeId);
        // Only codes 1 and 2 count; for example "changed:latex_crow" gives 2 and so true, while
        // "minecraft:witch" gives 3 and so false.
        return team == TEAM_WHITE || team == TEAM_DARK;
    }

    /**
     * 判断实体是否为原版人形队伍（按当前开关控制）
     */
    public static boolean isHumanoidTeamEntity(String entityTypeId) {
        // The short-circuit skips getTeamForEntity entirely when the switch is off. With it on,
        // "minecraft:villager" resolves to 3 and gives true.
        return isLatexTeamsEnabled() && getTeamForEntity(entityTypeId) == TEAM_HUMANOID;
    }

    /**
     * 判断实体是否被队伍追踪（仅白乳或黑乳队伍）
     */
    public static boolean isTeamTrackedEntity(String entityTypeId) {
        // Delegates unchanged, so "tracked" means the same as white-or-dark membership, and
        // changing isEntityInTeam changes this result too.
        return isEntityInTeam(entityTypeId);
    }
}
