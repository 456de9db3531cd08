/*
 * Stand-in for the content API (stubs/api), not part of the app: holds the made-up content of
 * stub-content.json and computes every answer from it, in the app's model field names
 * (ContentEntity, Author, ThesaurusEntry, HomePage, Tracklist, NetworkResult, Versions).
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.Normalizer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StubContent {

    static final String DATA_RESOURCE = "stub-content.json";
    static final int MANDATORY_VERSION_STEP = 100;
    private static final int FIRST_EPISODES = 10;
    private static final int FIRST_RELATED = 3;
    private static final int PREFETCHED = 10;
    private static final List<String> SORTS =
            Arrays.asList("CREATION_DATE", "PUBLICATION_START_DATE", "PUBLICATION_STATE", "TITLE");
    private static final List<String> TYPES =
            Arrays.asList("SOUND", "SERIE", "SHOW", "PLAYLIST", "STREAM", "FLUX");

    /** A request the stub refuses, with its HTTP status. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final JsonObject data;
    private final Map<String, JsonObject> authors = new LinkedHashMap<>();
    private final Map<String, JsonObject> contents = new LinkedHashMap<>(); // sounds then collections
    private Boolean mandatoryUpdate; // null: the data file's policy

    StubContent() {
        try (InputStream in = StubContent.class.getClassLoader().getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) throw new IllegalStateException(DATA_RESOURCE + " is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement a : data.getAsJsonArray("authors")) authors.put(str(a, "uuid"), a.getAsJsonObject());
        for (JsonElement s : data.getAsJsonArray("sounds")) contents.put(str(s, "uuid"), s.getAsJsonObject());
        for (JsonElement c : data.getAsJsonArray("collections")) contents.put(str(c, "uuid"), c.getAsJsonObject());
    }

    // ---- changes made by tests ----

    void setMandatoryUpdate(boolean mandatory) {
        mandatoryUpdate = mandatory;
    }

    String addEpisode(String serieUuid, String title) {
        JsonObject serie = contents.get(serieUuid);
        if (serie == null || !isCollection(serie)) throw new IllegalArgumentException("no series " + serieUuid);
        String uuid = UUID.randomUUID().toString();
        String now = Instant.now().toString();
        JsonObject sound = new JsonObject();
        sound.addProperty("uuid", uuid);
        sound.addProperty("slug", slug(title) + "-" + uuid.substring(0, 8));
        sound.addProperty("title", title);
        sound.addProperty("subtitle", str(serie, "title"));
        sound.addProperty("durationInSeconds", 600);
        sound.addProperty("description", title + ".");
        sound.add("authors", serie.getAsJsonArray("authors").deepCopy());
        sound.add("thesaurusEntriesSlugs", serie.getAsJsonArray("thesaurusEntriesSlugs").deepCopy());
        sound.addProperty("containingCollection", serieUuid);
        sound.addProperty("episodeNumber", episodes(serie).size());
        sound.addProperty("creationDate", now);
        JsonObject publication = new JsonObject();
        publication.addProperty("firstStartDate", now);
        sound.add("publication", publication);
        contents.put(uuid, sound);
        return uuid;
    }

    // ---- endpoints ----

    JsonObject search(Map<String, List<String>> q, String base) {
        List<String> words = words(first(q, "q"));
        String type = checked(first(q, "actualContentTypes"), TYPES, "actualContentTypes");
        String sort = checked(first(q, "sort"), SORTS, "sort");
        String order = checked(first(q, "order"), Arrays.asList("ASC", "DESC"), "order");
        Integer min = integer(q, "minDurationAsSeconds");
        Integer max = integer(q, "maxDurationAsSeconds");
        String slugs = first(q, "thesaurusEntriesSlugs");
        List<String> themes = slugs == null || slugs.isBlank() ? List.of() : Arrays.asList(slugs.split(","));

        Predicate<JsonObject> keep = c -> (type == null || type.equals(actualType(c)))
                && (min == null || duration(c) >= min)
                && (max == null || max < 0 || duration(c) <= max) // a negative bound: none (over 40 min sends -1 min)
                && (themes.isEmpty() || strings(c, "thesaurusEntriesSlugs").stream().anyMatch(themes::contains))
                && words.stream().allMatch(searchText(c)::contains);
        List<JsonObject> found = contents.values().stream().filter(keep).collect(Collectors.toList());
        if ("true".equals(first(q, "random"))) {
            Collections.shuffle(found);
        } else if (sort != null) {
            Comparator<JsonObject> by = sortOrder(sort);
            found.sort("DESC".equals(order) ? by.reversed() : by);
        }
        return page(found, q, c -> content(c, base, true));
    }

    JsonObject authorSearch(String query, String base) {
        List<String> words = words(query);
        Collator collator = collator();
        List<JsonObject> found = authors.values().stream()
                .filter(a -> words.stream().allMatch(fold(str(a, "name") + " " + str(a, "sortName"))::contains))
                .sorted(Comparator.comparing(a -> str(a, "sortName"), collator))
                .collect(Collectors.toList());
        return page(found, Map.of(), a -> author(a, base));
    }

    JsonArray byUuids(List<String> uuids, String base) {
        JsonArray out = new JsonArray();
        for (String uuid : uuids) {
            JsonObject c = contents.get(uuid);
            if (c != null) out.add(content(c, base, true));
        }
        return out;
    }

    JsonArray byLegacyIds(String legacyIds, String base) {
        List<String> ids = legacyIds == null ? List.of() : Arrays.asList(legacyIds.split(","));
        JsonArray out = new JsonArray();
        for (JsonObject c : contents.values()) {
            if (ids.contains(str(c, "legacyId"))) out.add(content(c, base, true));
        }
        return out;
    }

    JsonObject bySlug(String slug, boolean collection, String base) {
        return contents.values().stream()
                .filter(c -> isCollection(c) == collection && slug.equals(str(c, "slug")))
                .findFirst().map(c -> content(c, base, true))
                .orElseThrow(() -> new Refusal(404, "no " + (collection ? "collection " : "sound ") + slug));
    }

    /**
     * The context's list of sounds: the collection's episodes, else the home block's sounds, else
     * the content's own (a collection's episodes, a sound's series, or the sound and its related
     * sounds). The prefetched sounds start at the requested sound.
     */
    JsonObject tracklist(String contentUuid, String collectionUuid, String homeBlockUuid, String base) {
        JsonObject content = known(contentUuid);
        List<String> all;
        JsonObject collection = collectionUuid == null ? null : contents.get(collectionUuid);
        JsonObject block = homeBlock(homeBlockUuid);
        if (collection != null) {
            all = episodes(collection);
        } else if (block != null) {
            all = blockSounds(block);
        } else if (isCollection(content)) {
            all = episodes(content);
        } else if (content.has("containingCollection")) {
            all = episodes(contents.get(str(content, "containingCollection")));
        } else {
            all = new ArrayList<>(List.of(contentUuid));
            all.addAll(related(content));
        }
        int from = Math.max(0, all.indexOf(contentUuid));
        JsonArray prefetched = new JsonArray();
        all.stream().skip(from).limit(PREFETCHED).forEach(u -> prefetched.add(content(contents.get(u), base, false)));
        JsonObject out = new JsonObject();
        out.add("prefetchedSounds", prefetched);
        out.add("allSounds", array(all));
        return out;
    }

    /** The sound, with the collection it is played from as its containing collection. */
    JsonObject soundInfo(String contentUuid, String collectionUuid, String base) {
        JsonObject out = content(known(contentUuid), base, true);
        JsonObject collection = collectionUuid == null ? null : contents.get(collectionUuid);
        if (collection != null) {
            out.add("containingCollection", containingCollection(collection, episodes(collection).indexOf(contentUuid), base));
        }
        return out;
    }

    JsonArray themes(String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("thesaurusEntries")) {
            JsonObject theme = e.getAsJsonObject().deepCopy();
            String slug = str(theme, "slug");
            theme.addProperty("imageResourceUrl", base + "/images/theme-" + slug + ".png");
            theme.addProperty("soundNumber", contents.values().stream()
                    .filter(c -> !isCollection(c) && strings(c, "thesaurusEntriesSlugs").contains(slug)).count());
            out.add(theme);
        }
        return out;
    }

    JsonObject homePage(String base) {
        JsonObject page = data.getAsJsonObject("homePage").deepCopy();
        JsonArray blocks = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("homeBlocks")) {
            JsonObject raw = e.getAsJsonObject();
            JsonObject block = new JsonObject();
            for (String key : List.of("uuid", "type", "title")) block.add(key, raw.get(key));
            if (raw.has("content")) {
                block.add("content", content(known(str(raw, "content")), base, true));
            } else {
                JsonArray list = new JsonArray();
                blockContents(raw).forEach(u -> list.add(content(contents.get(u), base, true)));
                block.add("contents", list);
            }
            blocks.add(block);
        }
        page.add("homeBlocks", blocks);
        return page;
    }

    JsonObject updatePolicy() {
        JsonObject policy = data.getAsJsonObject("updatePolicy").deepCopy();
        if (mandatoryUpdate != null) {
            JsonObject android = policy.getAsJsonObject("android");
            android.addProperty("version", android.get("version").getAsInt() + MANDATORY_VERSION_STEP);
            android.addProperty("mandatory", mandatoryUpdate);
        }
        return policy;
    }

    // ---- the model objects ----

    private JsonObject content(JsonObject raw, String base, boolean nested) {
        String uuid = str(raw, "uuid");
        boolean collection = isCollection(raw);
        JsonObject out = new JsonObject();
        out.addProperty("uuid", uuid);
        out.add("slug", raw.get("slug"));
        out.add("title", raw.get("title"));
        out.addProperty("contentType", collection ? "COLLECTION" : "SOUND");
        out.addProperty("actualContentType", actualType(raw));
        for (String key : List.of("subtitle", "quote", "shortDescription", "description", "productionYear", "credits",
                "thesaurusEntriesSlugs", "publication", "creationDate", "acastShowId", "isComplete", "legacyId", "legacyGuid")) {
            if (raw.has(key)) out.add(key, raw.get(key));
        }
        out.add("mainImage", image(base, uuid + "-main", str(raw, "title")));
        out.add("squaredImage", image(base, uuid + "-square", str(raw, "title")));
        JsonArray authorList = new JsonArray();
        for (String a : strings(raw, "authors")) authorList.add(authorBrief(authors.get(a), base));
        out.add("authors", authorList);
        out.addProperty("durationInSeconds", duration(raw));
        out.add("existingMusicInfos", new JsonArray());
        List<String> related = related(raw);
        out.add("allRelatedContentUuids", array(related));
        out.add("firstRelatedContents", list(nested ? related.subList(0, Math.min(FIRST_RELATED, related.size())) : List.of(), base));
        if (collection) {
            List<String> episodes = episodes(raw);
            out.addProperty("collectionType", str(raw, "collectionType"));
            out.addProperty("episodeCount", episodes.size());
            out.addProperty("seasonCount", 1);
            out.add("allEpisodesUuids", array(episodes));
            out.add("firstEpisodes", list(nested ? episodes.subList(0, Math.min(FIRST_EPISODES, episodes.size())) : List.of(), base));
        } else {
            out.add("mp3HifiMedia", media(base, uuid + "-hifi", "MP3_HIFI"));
            out.add("mp3LofiMedia", media(base, uuid + "-lofi", "MP3_LOFI"));
            int episodeNumber = raw.has("episodeNumber") ? raw.get("episodeNumber").getAsInt() : 0;
            out.addProperty("episodeNumber", episodeNumber);
            if (raw.has("containingCollection")) {
                out.add("containingCollection",
                        containingCollection(contents.get(str(raw, "containingCollection")), episodeNumber, base));
            }
        }
        return out;
    }

    private JsonObject containingCollection(JsonObject c, int episodeNumber, String base) {
        JsonObject out = new JsonObject();
        for (String key : List.of("uuid", "slug", "title", "subtitle", "shortDescription", "description", "acastShowId", "collectionType")) {
            if (c.has(key)) out.add(key, c.get(key));
        }
        out.addProperty("episodeNumber", Math.max(0, episodeNumber));
        out.add("mainImage", image(base, str(c, "uuid") + "-main", str(c, "title")));
        out.add("squaredImage", image(base, str(c, "uuid") + "-square", str(c, "title")));
        JsonObject episodes = new JsonObject();
        episodes.add("allEpisodesUuids", array(episodes(c)));
        out.add("episodes", episodes);
        return out;
    }

    private JsonObject authorBrief(JsonObject a, String base) {
        JsonObject out = a.deepCopy();
        out.add("mainImage", image(base, str(a, "uuid") + "-portrait", str(a, "name")));
        return out;
    }

    private JsonObject author(JsonObject a, String base) {
        JsonObject out = authorBrief(a, base);
        String uuid = str(a, "uuid");
        List<String> sounds = contents.values().stream()
                .filter(c -> !isCollection(c) && strings(c, "authors").contains(uuid))
                .sorted(sortOrder("PUBLICATION_START_DATE").reversed())
                .map(c -> str(c, "uuid")).collect(Collectors.toList());
        out.add("allSoundsUuids", array(sounds));
        out.add("firstSounds", list(sounds.subList(0, Math.min(FIRST_RELATED, sounds.size())), base));
        return out;
    }

    private static JsonObject image(String base, String id, String alt) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", id);
        out.addProperty("type", id.substring(id.lastIndexOf('-') + 1).toUpperCase(Locale.ROOT));
        out.addProperty("finalUrl", base + "/images/" + id + ".png");
        out.addProperty("altText", alt);
        out.addProperty("copyrightText", "Stub");
        out.addProperty("size", StubMedia.PNG.length);
        out.addProperty("contentType", "image/png");
        out.addProperty("contentLanguage", "fr");
        return out;
    }

    private static JsonObject media(String base, String id, String type) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", id);
        out.addProperty("type", type);
        out.addProperty("finalUrl", base + "/media/" + id + ".wav");
        out.addProperty("size", StubMedia.WAV.length);
        out.addProperty("contentType", "audio/wav");
        out.addProperty("contentLanguage", "fr");
        return out;
    }

    // ---- relations ----

    /** A playlist's listed sounds, else the sounds whose containing collection it is, by episode number. */
    private List<String> episodes(JsonObject collection) {
        if (collection.has("allEpisodesUuids")) return strings(collection, "allEpisodesUuids");
        String uuid = str(collection, "uuid");
        return contents.values().stream()
                .filter(c -> uuid.equals(str(c, "containingCollection")))
                .sorted(Comparator.comparingInt(c -> c.get("episodeNumber").getAsInt()))
                .map(c -> str(c, "uuid")).collect(Collectors.toList());
    }

    /** Contents of the same kind sharing a theme, outside the content's own series. */
    private List<String> related(JsonObject raw) {
        List<String> themes = strings(raw, "thesaurusEntriesSlugs");
        String serie = str(raw, "containingCollection");
        return contents.values().stream()
                .filter(c -> c != raw && isCollection(c) == isCollection(raw))
                .filter(c -> serie == null || !serie.equals(str(c, "containingCollection")))
                .filter(c -> strings(c, "thesaurusEntriesSlugs").stream().anyMatch(themes::contains))
                .limit(6).map(c -> str(c, "uuid")).collect(Collectors.toList());
    }

    private JsonObject homeBlock(String uuid) {
        if (uuid == null) return null;
        for (JsonElement e : data.getAsJsonObject("homePage").getAsJsonArray("homeBlocks")) {
            if (uuid.equals(str(e, "uuid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private List<String> blockContents(JsonObject block) {
        if (block.has("contents")) return strings(block, "contents");
        List<String> sounds = contents.values().stream().filter(c -> !isCollection(c))
                .map(c -> str(c, "uuid")).collect(Collectors.toList());
        Collections.shuffle(sounds);
        return sounds.subList(0, Math.min(block.get("randomCount").getAsInt(), sounds.size()));
    }

    /** The sounds a home block plays: its sounds, and the episodes of its collections. */
    private List<String> blockSounds(JsonObject block) {
        List<String> refs = block.has("content") ? List.of(str(block, "content")) : blockContents(block);
        List<String> out = new ArrayList<>();
        for (String ref : refs) {
            JsonObject c = contents.get(ref);
            if (isCollection(c)) out.addAll(episodes(c)); else out.add(ref);
        }
        return out;
    }

    // ---- helpers ----

    private JsonObject known(String uuid) {
        JsonObject c = uuid == null ? null : contents.get(uuid);
        if (c == null) throw new Refusal(404, "no content " + uuid);
        return c;
    }

    private JsonArray list(List<String> uuids, String base) {
        JsonArray out = new JsonArray();
        for (String u : uuids) out.add(content(contents.get(u), base, false));
        return out;
    }

    private static <T> JsonObject page(List<T> all, Map<String, List<String>> q, java.util.function.Function<T, JsonObject> json) {
        Integer start = integer(q, "start");
        Integer end = integer(q, "end");
        int from = Math.min(start == null ? 0 : Math.max(0, start), all.size());
        int to = Math.max(from, Math.min(end == null ? all.size() : end, all.size()));
        JsonArray results = new JsonArray();
        all.subList(from, to).forEach(x -> results.add(json.apply(x)));
        JsonObject out = new JsonObject();
        out.addProperty("totalElements", all.size());
        out.add("results", results);
        return out;
    }

    private Comparator<JsonObject> sortOrder(String sort) {
        Comparator<JsonObject> by;
        switch (sort) {
            case "TITLE":
                by = Comparator.comparing(c -> str(c, "title"), collator());
                break;
            case "CREATION_DATE":
                by = Comparator.comparing(c -> str(c, "creationDate"));
                break;
            case "PUBLICATION_STATE": // published ones after those still to come, then by date
                String now = Instant.now().toString();
                by = Comparator.<JsonObject, Boolean>comparing(c -> published(c).compareTo(now) <= 0)
                        .thenComparing(StubContent::published);
                break;
            default:
                by = Comparator.comparing(StubContent::published);
        }
        return by.thenComparing(c -> str(c, "uuid"));
    }

    private static String published(JsonObject c) {
        return c.getAsJsonObject("publication").get("firstStartDate").getAsString();
    }

    private int duration(JsonObject c) {
        if (!isCollection(c)) return c.get("durationInSeconds").getAsInt();
        return episodes(c).stream().mapToInt(u -> duration(contents.get(u))).sum();
    }

    private String searchText(JsonObject c) {
        StringBuilder text = new StringBuilder(str(c, "title")).append(' ').append(Objects.toString(str(c, "subtitle"), ""));
        for (String a : strings(c, "authors")) text.append(' ').append(str(authors.get(a), "name"));
        return fold(text.toString());
    }

    private static boolean isCollection(JsonObject c) {
        return c.has("collectionType");
    }

    private static String actualType(JsonObject c) {
        return isCollection(c) ? str(c, "collectionType") : "SOUND";
    }

    private static Collator collator() {
        Collator collator = Collator.getInstance(Locale.FRENCH);
        collator.setStrength(Collator.PRIMARY);
        return collator;
    }

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String slug(String s) {
        return fold(s).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static List<String> words(String q) {
        return q == null || q.isBlank() ? List.of() : Arrays.asList(fold(q.trim()).split("\\s+"));
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static JsonArray array(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Integer integer(Map<String, List<String>> q, String key) {
        String v = first(q, key);
        try {
            return v == null ? null : Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Refusal(400, key + " is not a number: " + v);
        }
    }

    private static String checked(String value, List<String> allowed, String key) {
        if (value != null && !allowed.contains(value)) throw new Refusal(400, key + " must be one of " + allowed);
        return value;
    }
}
