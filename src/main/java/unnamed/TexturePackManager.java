/*
 * Builds the list of texture packs from the default pack plus every .zip in a texturepacks folder
 * under the game directory. Zip packs are cached by file name, size and modification time, so an
 * unchanged file keeps its loaded pack across reloads. The pack whose name matches the one saved
 * in game settings is selected, falling back to the default. Switching packs unloads the old one,
 * saves the new name, and loads the new one. Packs that vanish from the folder on reload are
 * unloaded and evicted.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class TexturePackManager {
   private List<TexturePack> loadedPacks;
   private TexturePack defaultPack;
   public TexturePack selectedPack;
   /**
    * Keyed by the name:size:mtime string; editing a file changes its key, so a new pack is built
    * for it.
    */
   private Map<String, ZipTexturePack> packCache;
   private Minecraft minecraft;
   private File texturePackDir;
   private String currentPackName;

   public TexturePackManager(Minecraft minecraft, File gameDir) {
      this.loadedPacks = new ArrayList<>();
      this.defaultPack = new DefaultTexturePack();
      this.packCache = new HashMap<>();
      this.minecraft = minecraft;
      this.texturePackDir = new File(gameDir, "texturepacks");
      if(!this.texturePackDir.exists()) {
         this.texturePackDir.mkdirs();
      }

      this.currentPackName = minecraft.gameSettings.texturePackName;
      this.reloadPacks();
      // reloadPacks must run first because it is what leaves selectedPack non-null.
      this.selectedPack.load();
   }

   public boolean setSelectedPack(TexturePack pack) {
      // Selecting the current instance is a no-op that neither unloads nor saves.
      if(pack == this.selectedPack) {
         return false;
      } else {
         this.selectedPack.unload();
         this.currentPackName = pack.name;
         this.selectedPack = pack;
         this.minecraft.gameSettings.texturePackName = this.currentPackName;
         this.minecraft.gameSettings.saveOptions();
         this.selectedPack.load();
         return true;
      }
   }

   public void reloadPacks() {
      // The default pack is always the first entry.
      ArrayList packs = new ArrayList();
      this.selectedPack = null;
      packs.add(this.defaultPack);
      if(this.texturePackDir.exists() && this.texturePackDir.isDirectory()) {
         File[] files = this.texturePackDir.listFiles();
         File[] candidates = files;
         int fileCount = files.length;

         for(int index = 0; index < fileCount; ++index) {
            File file = candidates[index];
            if(file.isFile() && file.getName().toLowerCase().endsWith(".zip")) {
               // name, size and modification time identify a cached pack
               String key = file.getName() + ":" + file.length() + ":" + file.lastModified();

               try {
                  // A pack is cached only after its load succeeds; an IOException is printed and
                  // that file is skipped, so it is neither listed nor cached.
                  if(!this.packCache.containsKey(key)) {
                     ZipTexturePack zipPack = new ZipTexturePack(file);
                     zipPack.cacheKey = key;
                     zipPack.load(this.minecraft);
                     this.packCache.put(key, zipPack);
                  }

                  TexturePack pack = this.packCache.get(key);
                  // If several packs share the saved name, the last one listed wins.
                  if(pack.name.equals(this.currentPackName)) {
                     this.selectedPack = pack;
                  }

                  packs.add(pack);
               } catch (IOException exception) {
                  exception.printStackTrace();
               }
            }
         }
      }

      if(this.selectedPack == null) {
         this.selectedPack = this.defaultPack;
      }

      // release packs that are no longer present
      this.loadedPacks.removeAll(packs);
      Iterator<TexturePack> iterator = this.loadedPacks.iterator();

      while(iterator.hasNext()) {
         TexturePack stalePack = iterator.next();
         stalePack.unload(this.minecraft);
         this.packCache.remove(stalePack.cacheKey);
      }

      this.loadedPacks = packs;
   }

   public List<TexturePack> getLoadedPacks() {
      // A copy is returned, so callers cannot change the manager's list.
      return new ArrayList<>(this.loadedPacks);
   }
}
