// Stand-in for a marker interface of the merged player class (obfuscated in the first commit).
package media

interface PlayerControls
