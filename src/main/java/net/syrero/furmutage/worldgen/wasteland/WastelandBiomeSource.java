/*
 * Chooses among four wasteland biomes from a single noise value, ignoring y and the climate
 * sampler. The lookup maps the quart x and z with QuartPos.m_175402_, adds 2, and reads
 * WastelandTerrainNoise.continentalFlow01 at that point. It then splits the value into four equal
 * bands that index byIndex. The codec stores the four holders by field name, and the same four are
 * reported as the source's possible biomes.
 */
package net.syrero.furmutage.worldgen.wasteland;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

public class WastelandBiomeSource extends BiomeSource {
    public static final Codec<WastelandBiomeSource> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Biome.f_47431_.fieldOf("cracked_wasteland").forGetter(source -> source.crackedWasteland),
            Biome.f_47431_.fieldOf("ash_fields").forGetter(source -> source.ashFields),
            Biome.f_47431_.fieldOf("dead_forest").forGetter(source -> source.deadForest),
            Biome.f_47431_.fieldOf("ruined_plains").forGetter(source -> source.ruinedPlains)
    ).apply(instance, instance.stable(WastelandBiomeSource::new)));

    private final Holder<Biome> crackedWasteland;
    private final Holder<Biome> ashFields;
    private final Holder<Biome> deadForest;
    private final Holder<Biome> ruinedPlains;
    /**
     * Band order: crackedWasteland for the lowest flow values, then ashFields, deadForest and
     * ruinedPlains for the highest; reordering this array remaps every band.
     */
    private final Holder<Biome>[] byIndex;

    @SuppressWarnings("unchecked")
    public WastelandBiomeSource(Holder<Biome> crackedWasteland, Holder<Biome> ashFields,
                                 Holder<Biome> deadForest, Holder<Biome> ruinedPlains) {
        this.crackedWasteland = crackedWasteland;
        this.ashFields = ashFields;
        this.deadForest = deadForest;
        this.ruinedPlains = ruinedPlains;
        this.byIndex = new Holder[]{crackedWasteland, ashFields, deadForest, ruinedPlains};
    }

    /**
     * Must list the same holders byIndex can return.
     */
    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        return Stream.of(this.crackedWasteland, this.ashFields, this.deadForest, this.ruinedPlains);
    }

    @Override
    protected Codec<? extends BiomeSource> m_5820_() {
        return CODEC;
    }

    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
        int bx = QuartPos.m_175402_(x) + 2;
        int bz = QuartPos.m_175402_(z) + 2;
        float v = WastelandTerrainNoise.continentalFlow01(bx, bz);
        // Truncation gives quarter bands, bounded to 0..3: 0.6 gives 2.4, index 2, deadForest; 1.0
        // would give 4 and is held at 3; a negative value is held at 0.
        int idx = Mth.m_14045_((int) (v * 4), 0, 3);
        return this.byIndex[idx];
    }
}
