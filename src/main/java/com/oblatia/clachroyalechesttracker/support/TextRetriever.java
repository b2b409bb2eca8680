/*
 * Turns a language key into user-facing text for the app: each public static method stands for one
 * message and returns it in the language named by its first argument. Every method starts from an
 * English sentence, then runs the same if/else-if chain over nine exact keys (Spanish, Italian,
 * French, German, Russian, Portuguese, ChineseSimplify, ChineseTraditional, Japanese) and replaces
 * the English text when one matches. No state is kept between calls, so the methods can be called
 * in any order. Two methods also take a number and splice it into the sentence they return.
 */
package com.oblatia.clachroyalechesttracker.support;

/**
 * Has no fields and no shared table, only static lookups. Adding a language means adding one
 * branch to each of the 19 methods, because every method repeats its own chain of comparisons.
 */
public class TextRetriever {

    /**
     * Returns the label for the language setting. The key is compared with String.equals, so
     * matching is exact and case-sensitive: "spanish" or "Spanish " falls through to the English
     * default. A null key throws NullPointerException at the first comparison, because equals is
     * called on the argument itself rather than on a literal.
     */
    public static String getString_Langauge(String selectedLanguage) {
        // English is the fallback for any key the chain does not recognise, including an empty
        // string.
        String string = "Language";

        // Branches are tried top to bottom and at most one assignment runs. For example,
        // "Portuguese" fails five comparisons and then gets the same word that the Spanish branch
        // would give.
        if (selectedLanguage.equals("Spanish"))
            string = "Idioma";
        else if (selectedLanguage.equals("Italian"))
            string = "Lingua";
        else if (selectedLanguage.equals("French"))
            string = "Langue";
        else if (selectedLanguage.equals("German"))
            string = "Sprache";
        else if (selectedLanguage.equals("Russian"))
            string = "язык";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Idioma";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "语言";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "語言";
        else if (selectedLanguage.equals("Japanese"))
            string = "言語";
        // The result is either the untouched English default or the one translation that matched,
        // so it is never null.
        return string;
    }

    /**
     * Returns the app's title text, using the same key matching as every other method here.
     */
    public static String getString_ChestTracker(String selectedLanguage) {
        // Default title, also returned when the key is misspelled or is not one of the nine
        // checked below.
        String string = "CR Chest Tracker";

        // The keys are distinct, so their order does not change the result. Every method
        // nevertheless uses this same order, so a new language can be inserted at the same spot in
        // each chain.
        if (selectedLanguage.equals("Spanish"))
            string = "Rastreador para Cofre";
        else if (selectedLanguage.equals("Italian"))
            string = "Calcolatrice di bauli";
        else if (selectedLanguage.equals("French"))
            string = "Traqueur de coffre";
        else if (selectedLanguage.equals("German"))
            string = "Rechner der Truhen";
        else if (selectedLanguage.equals("Russian"))
            string = "Сундуки трекер";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Rastreador de Baú";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "宝箱追踪器";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "寶箱追蹤器";
        else if (selectedLanguage.equals("Japanese"))
            string = "宝箱のトラッカー";
        // Returns the English default or the single matching translation.
        return string;
    }

    /**
     * Returns the message for a device with no email client. The method only produces the text;
     * detecting the missing client and showing the message are left to the caller.
     */
    public static String getString_ThereAreNoEmailClientInstalled(String selectedLanguage) {
        // English sentence returned for any unrecognised key.
        String string = "There are no email client installed.";

        // Both Chinese variants go further than the other languages and also state that feedback
        // cannot be sent. Edit them separately if the wording changes.
        if (selectedLanguage.equals("Spanish"))
            string = "No hay ningún cliente de correo electrónico instalado.";
        else if (selectedLanguage.equals("Italian"))
            string = "Non ci sono client di posta elettronica installato.";
        else if (selectedLanguage.equals("French"))
            string = "Aucun client de messagerie n'est installé.";
        else if (selectedLanguage.equals("German"))
            string = "Es ist kein E-Mail-Client installiert.";
        else if (selectedLanguage.equals("Russian"))
            string = "Там нет почтового клиента установлен.";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Não há nenhum cliente de e-mail instalado.";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "找不到任何电子邮件应用。无法发送反馈。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "找不到任何電子郵件應用。無法發送反饋。";
        else if (selectedLanguage.equals("Japanese"))
            string = "電子メールクライアントが見つかりませんでした。";
        // Returns the chosen sentence unchanged, with no trimming or formatting.
        return string;
    }

    /**
     * Returns the message shown when the app market cannot be opened.
     */
    public static String getString_FailedToOpenAppMarket(String selectedLanguage) {
        String string = "Failed to open app market.";

        // The six European translations end without a full stop, while English, Chinese and
        // Japanese end with one. Code that joins this result with other text should not rely on a
        // closing full stop.
        if (selectedLanguage.equals("Spanish"))
            string = "Error al abrir el mercado de aplicaciones";
        else if (selectedLanguage.equals("Italian"))
            string = "Errore apertura del mercato app";
        else if (selectedLanguage.equals("French"))
            string = "Impossible d'ouvrir le marché des applications";
        else if (selectedLanguage.equals("German"))
            string = "Der App-Markt konnte nicht geöffnet werden";
        else if (selectedLanguage.equals("Russian"))
            string = "Не удалось открыть приложение рынок";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Falha ao abrir o mercado de aplicativos";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "无法打开应用市场。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "無法打開應用市場。";
        else if (selectedLanguage.equals("Japanese"))
            string = "アプリマーケットを開けませんでした。";
        // Returns the English default or the one matching translation.
        return string;
    }

    /**
     * Returns the share-failure message. In every language the text names low device memory as the
     * cause; the method itself checks nothing about memory.
     */
    public static String getString_FailedToShareContent(String selectedLanguage) {
        String string = "Failed to share content. Device's memory insufficient.";

        // Example: getString_FailedToShareContent("German") fails the Spanish, Italian and French
        // comparisons and returns the German sentence from the fourth branch.
        if (selectedLanguage.equals("Spanish"))
            string = "No se pudo compartir contenido. La memoria del dispositivo es insuficiente.";
        else if (selectedLanguage.equals("Italian"))
            string = "Errore nel condividere contenuti. memoria del dispositivo insufficiente.";
        else if (selectedLanguage.equals("French"))
            string = "Échec du partage du contenu. La mémoire du périphérique est insuffisante.";
        else if (selectedLanguage.equals("German"))
            string = "Inhalt konnte nicht freigegeben werden. Gerätespeicher unzureichend.";
        else if (selectedLanguage.equals("Russian"))
            string = "Не удалось обмениваться контентом. памяти устройства недостаточно.";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Falha ao compartilhar conteúdo. A memória do dispositivo é insuficiente.";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "分享内容失败。设备内存不足。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "分享內容失敗。設備內存不足。";
        else if (selectedLanguage.equals("Japanese"))
            string = "コンテンツの共有に失敗しました。 デバイスのメモリが不足しています。";
        // Returns the chosen sentence.
        return string;
    }

    /**
     * Returns the short "click to open" prompt in the selected language.
     */
    public static String getString_ClickToOpen(String selectedLanguage) {
        String string = "Click to open";

        // Example: getString_ClickToOpen("Japanese") fails eight comparisons and takes the last
        // branch. "JAPANESE" fails all nine and gets the English default.
        if (selectedLanguage.equals("Spanish"))
            string = "Haga clic para abrir";
        else if (selectedLanguage.equals("Italian"))
            string = "Clicca per aprire";
        else if (selectedLanguage.equals("French"))
            string = "Cliquez pour ouvrir";
        else if (selectedLanguage.equals("German"))
            string = "Zum Öffnen klicken";
        else if (selectedLanguage.equals("Russian"))
            string = "Нажмите, чтобы открыть";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Clique para abrir";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "点击打开";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "點擊打開";
        else if (selectedLanguage.equals("Japanese"))
            string = "クリックすると開きます";
        // Returns the default or the matched translation.
        return string;
    }

    /**
     * Returns the first FAQ question. Each getString_QuestionN is paired with getString_AnswerN of
     * the same number. Both use the same key check, so a question and its answer stay in the same
     * language as long as the caller passes the same key to both.
     */
    public static String getString_Question1(String selectedLanguage) {
        String string = "What should I do if I don't know my current chest position?";

        // Same nine-key chain as the other methods; an unknown key leaves the English question in
        // place.
        if (selectedLanguage.equals("Spanish"))
            string = "¿Qué debo hacer si no conozco la posición actual del cofre?";
        else if (selectedLanguage.equals("Italian"))
            string = "Cosa devo fare se non conosco la posizione corrente del baule?";
        else if (selectedLanguage.equals("French"))
            string = "Que dois-je faire si je ne connais pas la position actuelle de la coffre?";
        else if (selectedLanguage.equals("German"))
            string = "Was soll ich tun, wenn ich die aktuelle Position der Truhe nicht kenne?";
        else if (selectedLanguage.equals("Russian"))
            string = "Что я должен делать, если я не знаю, текущее положение сундук?";
        else if (selectedLanguage.equals("Portuguese"))
            string = "O que devo fazer se não souber a posição atual do baú?";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "如果我不知道当前的宝箱位置，该怎么办？";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "如果我不知道當前的寶箱位置，該怎麼辦？";
        else if (selectedLanguage.equals("Japanese"))
            string = "宝箱の現在の位置がわからない場合はどうすればいいですか？";
        // Returns the chosen question text.
        return string;
    }

    /**
     * Returns the answer to the first question. In every language, the tool name in quotes matches
     * the name that getString_Question3 uses for the same language. Keep the two in step when
     * renaming the tool.
     */
    public static String getString_Answer1(String selectedLanguage) {
        // English answer, used for unrecognised keys.
        String string = "No worry, just use the built-in tool “Chest Position Finder” to find out your current chest position.";

        // Each branch replaces the whole sentence; no text is shared or joined between languages.
        if (selectedLanguage.equals("Spanish"))
            string = "No se preocupe, sólo tiene que utilizar el “Buscador de posiciones” integrado para averiguar su posición actual del cofre.";
        else if (selectedLanguage.equals("Italian"))
            string = "Nessuna preoccupazione, basta utilizzare il costruito nel “Rivelatore di posizione” per scoprire la posizione corrente del baule.";
        else if (selectedLanguage.equals("French"))
            string = "Aucun souci, il suffit d'utiliser le construit dans “Détecteur de position” pour trouver votre position actuelle de la coffre.";
        else if (selectedLanguage.equals("German"))
            string = "Keine Sorge, verwenden Sie einfach die in “Positionsdetektor” gebaut, um herauszufinden, Ihre aktuelle Position der Truhe.";
        else if (selectedLanguage.equals("Russian"))
            string = "Не беспокойтесь, просто использовать встроенный в “Детектор положения”, чтобы узнать текущее положение сундук.";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Não se preocupe, basta usar o construído em “Localizador de posição” para descobrir sua posição atual do baú.";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "不用担心，只需使用应用内置的”宝箱位置探测器”查找您当前的宝箱位置。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "不用擔心，只需使用應用內置的”寶箱位置探測器”查找您當前的寶箱位置。";
        else if (selectedLanguage.equals("Japanese"))
            string = "心配しないで、ちょうど”宝箱の位置の検出器”を使って宝箱の現在の位置を見つけてください。";
        // Returns the chosen answer.
        return string;
    }

    /**
     * Returns the second FAQ question. Each translation quotes exactly the title returned by
     * getString_ChestTracker for that language, while the English default quotes the title without
     * its short prefix.
     */
    public static String getString_Question2(String selectedLanguage) {
        String string = "How to use “Chest Tracker”?";

        // Exact-match chain; only one branch can run.
        if (selectedLanguage.equals("Spanish"))
            string = "¿Cómo usar “Rastreador para Cofre”?";
        else if (selectedLanguage.equals("Italian"))
            string = "Come usare “Calcolatrice di bauli”?";
        else if (selectedLanguage.equals("French"))
            string = "Comment utiliser “Traqueur de coffre”?";
        else if (selectedLanguage.equals("German"))
            string = "Wie benutzt man “Rechner der Truhen”?";
        else if (selectedLanguage.equals("Russian"))
            string = "Как пользоваться “Сундуки трекер”?";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Como usar o “Rastreador de Baú”?";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "如何使用”宝箱追踪器”?";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "如何使用”寶箱追蹤器”?";
        else if (selectedLanguage.equals("Japanese"))
            string = "”宝箱のトラッカー”の使い方?";
        // Returns the chosen question.
        return string;
    }

    /**
     * Returns the answer that explains how to record chests, the longest message in the set.
     */
    public static String getString_Answer2(String selectedLanguage) {
        // The three chest types excluded here are the same three that getString_Question4 asks
        // about. Change both if that list changes.
        String string = "Every time you received a chest, open this app and click this button. (Except Super Magical chest, Epic chest and Legendary chest). Chest Tracker will show you the next 4 chests and tell you how many more chests until the next Golden chest, Giant chest and Magical chest.";

        // The English default tells the user to click "this button", while the translations refer
        // to the button of the chest just received.
        if (selectedLanguage.equals("Spanish"))
            string = "Cada vez que recibes un cofre, abre esta aplicación y haz clic en el botón del cofre que acabas de recibir. (Excepto Cofre supermágico, Cofre épico y Cofre legendario). Le mostraremos los próximos cuatro cofres y le dirá cuántos cofres más hasta el próximo Cofre oro, Cofre Gigante y Cofre mágico.";
        else if (selectedLanguage.equals("Italian"))
            string = "Ogni volta che avete ricevuto una baule, aprire questa applicazione e fare clic sul pulsante del baule che hai appena ricevuto. (Tranne Baule super magico, Baule epico e Baule leggendario). Vi mostreremo i prossimi quattro bauli e dirvi quante più bauli fino al prossimo Baule d'oro, Baule gigante e Baule magico.";
        else if (selectedLanguage.equals("French"))
            string = "Chaque fois que vous recevez un coffre, ouvrez cette application et cliquez sur le bouton de la coffre que vous venez de recevoir. (Sauf Super coffre magique, Coffre épique et Coffre légendaire). Nous allons vous montrer les quatre coffres suivants et vous dire combien de coffres plus jusqu'à la prochaine Coffre En or, Coffre Géant et Baule Magique.";
        else if (selectedLanguage.equals("German"))
            string = "Jedes Mal, wenn Sie eine Truhe erhalten, öffnen Sie diese App und klicken Sie auf die Schaltfläche der Truhe, die Sie gerade erhalten haben. (Außer Super-Magietruhe, Epische Truhe und Legendäre Truhe). Wir zeigen Ihnen die nächsten vier Truhen und sagen Ihnen, wie viele weitere Truhen bis zum nächsten Gold Truhe, Riesen Truhe und Magie Truhe.";
        else if (selectedLanguage.equals("Russian"))
            string = "Каждый раз, когда вы получили сундук, откройте это приложение и нажмите кнопку на сундук, что вы только что получили. (За исключением Супер-магический сундук, Эпический сундук и Легендарный сундук). Мы покажем вам следующие четыре сундуки и сказать вам, сколько еще сундуки до следующего Золотой сундук, Огромный сундук и Магический сундук.";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Toda vez que você recebeu um baú, abra este aplicativo e clique no botão do baú que você acabou de receber. (Exceto Baú Super mágico, Baú épico e Baú lendário). Vamos mostrar-lhe os próximos quatro baús e dizer-lhe quantas mais baús até o próximo Baú Ouro, Baú Gigante e Baú Mágico.";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "每次你从战斗胜利中获得宝箱，打开这个应用程序，然后点击您刚获得的宝箱按钮。 （超级神奇宝箱，史诗宝箱和传奇宝箱除外）。 这应用会告诉您接下来的四个宝箱和告诉您还需要打开多少个宝箱直到下一个黄金宝箱，巨型宝箱和神奇宝箱。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "每次你從戰鬥勝利中獲得寶箱，打開這個應用程序，然後點擊您剛獲得的寶箱按鈕。 （超級神奇寶箱，史詩寶箱和傳奇寶箱除外）。這應用會告訴您接下來的四個寶箱和告訴您還需要打開多少個寶箱直到下一個黃金寶箱，巨型寶箱和神奇寶箱。";
        else if (selectedLanguage.equals("Japanese"))
            string = "あなたが宝箱を受け取るたびに、このアプリを開いて、今受け取った宝箱のボタンをクリックします。 （スーパー魔法の宝箱、スーパーレア宝箱、ウルトラレア宝箱を除く）。 私たちはあなたに次の4つの宝箱を見せて、次の金の宝箱、巨大宝箱、魔法の宝箱までどれくらい多くの宝箱を伝えます。";
        // Returns the chosen answer.
        return string;
    }

    /**
     * Returns the third FAQ question, which asks how to use the position finder. It pairs with
     * getString_Answer3.
     */
    public static String getString_Question3(String selectedLanguage) {
        String string = "How to use “Chest Position Finder”?";

        // Each quoted tool name here matches the one used in getString_Answer1 for the same
        // language.
        if (selectedLanguage.equals("Spanish"))
            string = "¿Cómo usar “Buscador de posiciones”?";
        else if (selectedLanguage.equals("Italian"))
            string = "Come usare “Rivelatore di posizione”?";
        else if (selectedLanguage.equals("French"))
            string = "Comment utiliser “Détecteur de position”?";
        else if (selectedLanguage.equals("German"))
            string = "Wie benutzt man “Positionsdetektor”?";
        else if (selectedLanguage.equals("Russian"))
            string = "Как пользоваться “Детектор положения”?";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Como usar o “Localizador de posição”?";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "如何使用”宝箱位置探测器”?";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "如何使用”寶箱位置探測器”?";
        else if (selectedLanguage.equals("Japanese"))
            string = "”宝箱の位置の検出器”の使い方?";
        // Returns the chosen question.
        return string;
    }

    /**
     * Returns the answer describing how the position finder is used.
     */
    public static String getString_Answer3(String selectedLanguage) {
        // Only this English default gives an estimate of how many chests are needed. The
        // translations stop at saying the user will be told once the position is found.
        String string = "Everytime you received a chest, open this app and click the button of the chest that you've just received. Normally around 5-30 chests is needed to find out the current chest position. You will be informed once your current chest position is found.";

        // Each branch replaces the whole English text; the estimate sentence is not appended to
        // any translation.
        if (selectedLanguage.equals("Spanish"))
            string = "Cada vez que recibes un cofre, abre esta aplicación y haz clic en el botón del cofre que acabas de recibir. Le informaremos una vez que se encuentre la posición del cofre.";
        else if (selectedLanguage.equals("Italian"))
            string = "Ogni volta che avete ricevuto una baule, aprire questa applicazione e fare clic sul pulsante del baule che hai appena ricevuto. Vi informeremo una volta trovata la posizione del baule.";
        else if (selectedLanguage.equals("French"))
            string = "Chaque fois que vous recevez un coffre, ouvrez cette application et cliquez sur le bouton de la coffre que vous venez de recevoir. Nous vous informerons une fois que la position de la coffre est trouvée.";
        else if (selectedLanguage.equals("German"))
            string = "Jedes Mal, wenn Sie eine Truhe erhalten, öffnen Sie diese App und klicken Sie auf die Schaltfläche der Truhe. Wir informieren Sie, sobald die Position der Truhe gefunden ist.";
        else if (selectedLanguage.equals("Russian"))
            string = "Каждый раз, когда вы получили сундук, откройте это приложение и нажмите на кнопку сундук вы только что получили. Мы сообщим вам, как только положение сундуков найдено.";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Cada vez que você recebeu um baú, abra este aplicativo e clique no botão do baú que você acabou de receber. Vamos informá-lo uma vez que a posição do baú é encontrado.";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "每当您从战斗胜利中获得宝箱，打开这个应用程序，然后点击您刚获得的宝箱按钮。一旦发现宝箱的位置，您将会被告知。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "每當您從戰鬥勝利中獲得寶箱，打開這個應用程序，然後點擊您剛獲得的寶箱按鈕。一旦發現寶箱的位置，您將會被告知。";
        else if (selectedLanguage.equals("Japanese"))
            string = "あなたが宝箱を受け取るたびに、このアプリを開き、今受信した宝箱のボタンをクリックします。 宝箱の位置が見つかると、お知らせします。";
        // Returns the chosen answer.
        return string;
    }

    /**
     * Returns the fourth FAQ question, about the three chest types that the answer to the second
     * question excludes.
     */
    public static String getString_Question4(String selectedLanguage) {
        String string = "What should I do if I received Super Magical Chest, Epic Chest or Legendary Chest?";

        // Exact, case-sensitive comparisons, as in every method in this class.
        if (selectedLanguage.equals("Spanish"))
            string = "¿Qué debo hacer si recibí Cofre supermágico, Cofre épico o Cofre legendario?";
        else if (selectedLanguage.equals("Italian"))
            string = "Cosa devo fare se ho ricevuto Baule super magico, Baule epico o Baule leggendario?";
        else if (selectedLanguage.equals("French"))
            string = "Que dois-je faire si j'ai reçu Super coffre magique, Coffre épique ou Coffre légendaire?";
        else if (selectedLanguage.equals("German"))
            string = "Was kann ich tun, wenn ich Super-Magietruhe, Epische Truhe oder Legendäre Truhe erhalten habe?";
        else if (selectedLanguage.equals("Russian"))
            string = "Что делать, если я получил Супер-магический сундук, Эпический сундук или Легендарный сундук?";
        else if (selectedLanguage.equals("Portuguese"))
            string = "O que devo fazer se receber Baú Super mágico, Baú épico ou Baú lendário?";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "如果我获得超级神奇宝箱，史诗宝箱或传奇宝箱，该怎么办？";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "如果我獲得超級神奇寶箱，史詩寶箱或傳奇寶箱，該怎麼辦？";
        else if (selectedLanguage.equals("Japanese"))
            string = "スーパー魔法の宝箱、スーパーレア宝箱、ウルトラレア宝箱を取得した場合はどうすればよいですか？";
        // Returns the chosen question.
        return string;
    }

    /**
     * Returns the answer to the fourth question: these chests are left out of tracking.
     */
    public static String getString_Answer4(String selectedLanguage) {
        // The English default names both tools. The translations only say to do nothing and give
        // the chest cycle a name in quotes.
        String string = "Do not do anything in Chest Tracker or Chest Position Finder. Super Magical Chest, Epic Chest and Legendary Chest is not count in the Chest Rotation.";

        // Same key order as the other methods. An unknown key gets the English sentence.
        if (selectedLanguage.equals("Spanish"))
            string = "No hagas nada. Estos cofres no están incluidos en el “Ciclo del cofres”.";
        else if (selectedLanguage.equals("Italian"))
            string = "Non fare niente. Questo bauli non sono inclusi nel “Ciclo di bauli”.";
        else if (selectedLanguage.equals("French"))
            string = "Ne fais rien. Ces coffres ne sont pas inclus dans le “Cycle de coffres”.";
        else if (selectedLanguage.equals("German"))
            string = "Mach nichts. Diese Truhen sind nicht im “Reihenfolge der Truhen” enthalten.";
        else if (selectedLanguage.equals("Russian"))
            string = "Ничего не делай. Эти сундуки не включены в “Цикл сундуков”.";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Não faça nada. Estes baús não estão incluídos no “Ciclo de baús”.";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "不需要做任何事情。这些宝箱不包括在“宝箱循环周期”内。";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "不需要做任何事情。這些寶箱不包括在“寶箱循環週期”內。";
        else if (selectedLanguage.equals("Japanese"))
            string = "何もしないでください。 この宝箱は”宝箱のサイクル”には含まれていません。";
        // Returns the chosen answer.
        return string;
    }

    /**
     * Returns the message that more chest data is needed, without a count.
     * getString_AroundMoreChestsIsNeeded gives the same idea with a number.
     */
    public static String getString_MoreChestDataIsNeeded(String selectedLanguage) {
        String string = "More chest data is needed";

        // Exact-match chain; unmatched keys keep the English text.
        if (selectedLanguage.equals("Spanish"))
            string = "Se necesitan más datos";
        else if (selectedLanguage.equals("Italian"))
            string = "Sono necessari ulteriori dati";
        else if (selectedLanguage.equals("French"))
            string = "Plus de données sont nécessaires";
        else if (selectedLanguage.equals("German"))
            string = "Mehr daten werden benötigt";
        else if (selectedLanguage.equals("Russian"))
            string = "Необходимо больше данных";
        else if (selectedLanguage.equals("Portuguese"))
            string = "São necessários mais dados";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "需要更多的数据";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "需要更多的數據";
        else if (selectedLanguage.equals("Japanese"))
            string = "より多くのデータが必要です";
        // Returns the chosen message.
        return string;
    }

    /**
     * Returns a sentence giving an approximate number of chests still needed. numberInString is
     * inserted as given, with no parsing, formatting or plural handling. Example: ("German", "12")
     * gives "12 weitere Truhen werden benötigt"; ("ChineseSimplify", "12") puts the digits between
     * the characters with no spaces. A null number becomes the text "null" through string
     * concatenation.
     */
    public static String getString_AroundMoreChestsIsNeeded(String selectedLanguage, String numberInString) {
        // The English sentence is built first, so for a known key the number is joined twice and
        // the first result is thrown away.
        String string = "Around " + numberInString + " more chests is needed";

        // The number's position depends on the language. It comes first for Spanish, French,
        // German and Portuguese, and after a leading word for Italian, Russian, both Chinese
        // variants and Japanese. Callers should therefore pass only the number, not a phrase.
        if (selectedLanguage.equals("Spanish"))
            string = numberInString + " más cofres son necesarios";
        else if (selectedLanguage.equals("Italian"))
            string = "Sono necessari " + numberInString + " maggiori bauli";
        else if (selectedLanguage.equals("French"))
            string = numberInString + " plus de coffres sont nécessaires";
        else if (selectedLanguage.equals("German"))
            string = numberInString + " weitere Truhen werden benötigt";
        else if (selectedLanguage.equals("Russian"))
            string = "Около " + numberInString + " больше сундуков нужны";
        else if (selectedLanguage.equals("Portuguese"))
            string = numberInString + " mais baús são necessários";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "还需要大约" + numberInString + "个宝箱资料";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "還需要大約" + numberInString + "個寶箱資料";
        else if (selectedLanguage.equals("Japanese"))
            string = "約" + numberInString + "個の宝箱必要です";
        // Returns the sentence with the number already in it.
        return string;
    }

    /**
     * Returns a sentence reporting the found position, with the int appended in decimal through
     * string concatenation. There is no range check, so 0 or a negative value is printed as is.
     * Example: ("French", 7) gives "Position actuelle de la coffre: 7".
     */
    public static String getString_ChestPositionFound(String selectedLanguage, int number) {
        // The English default uses its own wording. For every other key the result equals
        // getString_CurrentChestPosition(key) followed by the number, because the translations
        // reuse that same prefix.
        String string = "Chest position found: " + number;

        // Each branch concatenates the number again after its own prefix.
        if (selectedLanguage.equals("Spanish"))
            string = "Posición actual del cofre: " + number;
        else if (selectedLanguage.equals("Italian"))
            string = "Posizione attuale del baule: " + number;
        else if (selectedLanguage.equals("French"))
            string = "Position actuelle de la coffre: " + number;
        else if (selectedLanguage.equals("German"))
            string = "Aktuelle position der Truhe: " + number;
        else if (selectedLanguage.equals("Russian"))
            string = "Текущее положение сундук: " + number;
        else if (selectedLanguage.equals("Portuguese"))
            string = "Posição atual do baú: " + number;
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "当前的宝箱位置: " + number;
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "當前的寶箱位置: " + number;
        else if (selectedLanguage.equals("Japanese"))
            string = "宝箱の現在の位置: " + number;
        // Returns the finished sentence.
        return string;
    }

    /**
     * Returns the label for the shortest-time display. The ChineseTraditional and Japanese
     * branches return identical characters, but each is a separate literal and can be changed on
     * its own.
     */
    public static String getString_ShortestTime(String selectedLanguage) {
        String string = "Shortest Time";

        // Exact-match chain; unknown keys keep the English label.
        if (selectedLanguage.equals("Spanish"))
            string = "Hora";
        else if (selectedLanguage.equals("Italian"))
            string = "Tempo";
        else if (selectedLanguage.equals("French"))
            string = "Temps";
        else if (selectedLanguage.equals("German"))
            string = "Kürzeste Zeit";
        else if (selectedLanguage.equals("Russian"))
            string = "Время";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Tempo";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "最短时间";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "最短時間";
        else if (selectedLanguage.equals("Japanese"))
            string = "最短時間";
        // Returns the chosen label.
        return string;
    }

    /**
     * Returns only a prefix. In every language it ends with a colon and a space, so the caller
     * appends the position number directly, with no separator of its own.
     */
    public static String getString_CurrentChestPosition(String selectedLanguage) {
        String string = "Current chest position: ";

        // Apart from English, these prefixes are the same strings that
        // getString_ChestPositionFound puts before its number.
        if (selectedLanguage.equals("Spanish"))
            string = "Posición actual del cofre: ";
        else if (selectedLanguage.equals("Italian"))
            string = "Posizione attuale del baule: ";
        else if (selectedLanguage.equals("French"))
            string = "Position actuelle de la coffre: ";
        else if (selectedLanguage.equals("German"))
            string = "Aktuelle position der Truhe: ";
        else if (selectedLanguage.equals("Russian"))
            string = "Текущее положение сундук: ";
        else if (selectedLanguage.equals("Portuguese"))
            string = "Posição atual do baú: ";
        else if (selectedLanguage.equals("ChineseSimplify"))
            string = "当前的宝箱位置: ";
        else if (selectedLanguage.equals("ChineseTraditional"))
            string = "當前的寶箱位置: ";
        else if (selectedLanguage.equals("Japanese"))
            string = "宝箱の現在の位置: ";
        // Returns the prefix without any number.
        return string;
    }
}
